/*
 * Routes two callbacks to the activity. A chosen date goes to setDate. Any result marks the
 * activity initialized and then starts the error activity through UiUtils.
 */
package app.callbacks;

import au.com.evnelia.asta.app.PrastaraActivity;
import app.ui.DateSelectionListener;
import app.ui.ResultCallback;
import app.ui.UiUtils;

import java.util.Date;

public final class TransitCallback implements DateSelectionListener, ResultCallback {

  public final PrastaraActivity activity;

  public TransitCallback(PrastaraActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onDateSelected(Date date) {
    activity.setDate(date);
  }

  @Override
  public void onResult(Object result) {
    Integer value = (Integer) result;

    activity.initialized = true;

    UiUtils.startErrorActivity(activity);
  }
}
