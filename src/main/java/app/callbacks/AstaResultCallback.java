/*
 * Receives results for the main screen. A picked date is loaded through loadDate. A result code of
 * 934589789 opens ExitActivity and finishes this activity, and any other code, including null,
 * opens the error screen.
 */
package app.callbacks;

import android.content.Intent;

import app.ui.DateSelectionListener;
import app.ui.ResultCallback;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.ExitActivity;

import java.util.Date;

public final class AstaResultCallback implements ResultCallback, DateSelectionListener {
    
    public final AstaActivity activity;
    
    public AstaResultCallback(final AstaActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDateSelected(Date date) {
        activity.loadDate(date, true, false);
    }
    
    @Override
    public void onResult(Object o) {
        Integer result = (Integer) o;
        // resultHandled is set before either branch runs, so it is true whichever screen follows.
        activity.resultHandled = true;
        if (result != null && result.equals(934589789)) {
            activity.startActivity(new Intent(activity, ExitActivity.class));
            activity.finish();
        } else {
            UiUtils.startErrorActivity(activity);
        }
    }
}
