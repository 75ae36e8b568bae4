/*
 * Handles clicks for several screens, with the mode fixed at construction choosing both the action
 * and how the activity and payload are cast. Mode 0 shows the Google Play services availability
 * error dialog for a status code, rebuilt with the app theme. Mode 1 opens a URL, and mode 2 opens
 * a transit date dialog. Any other mode shows house details for a planet. A mode paired with the
 * wrong activity or payload type fails with a ClassCastException on click.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.Html;
import android.view.View;

import app.ui.AppTelemetry;
import app.ui.AvailabilityStatus;

import au.com.evnelia.asta.app.BaseActivity;
import au.com.evnelia.asta.app.InputActivity;
import au.com.evnelia.asta.app.NoticeActivity;
import au.com.evnelia.asta.app.PrastaraActivity;
import au.com.evnelia.asta.app.R;

import astrology.Planet;

import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Field;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
  public final int mode;
  public final BaseActivity activity;
  /**
   * Its type depends on the mode: an AvailabilityStatus, a URL String, a FloatingActionButton or a
   * Planet.
   */
  public final Object payload;

  public ActionClickListener(BaseActivity activity, Object payload, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
    case 0: {
      InputActivity inputActivity = (InputActivity) activity;
      int code = ((AvailabilityStatus) payload).getCode();
      // This Play services dialog is the one shown, unchanged, if any reflective step below fails.
      Dialog dialog = com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorDialog(inputActivity, code, 1000, null);
      // rebuild the error dialog with the app's dialog theme
      try {
        // Reads AlertDialog's private controller. The positive button's stored Message carries the
        // original click listener in obj, and that listener is reused so the rebuilt dialog's
        // button keeps the Play services action.
        Field mAlert = android.app.AlertDialog.class.getDeclaredField("mAlert");
        mAlert.setAccessible(true);
        Object controller = mAlert.get(dialog);
        Objects.requireNonNull(controller);
        Class<?> mClass = controller.getClass();

        Field mButtonPositiveMessage = mClass.getDeclaredField("mButtonPositiveMessage");
        mButtonPositiveMessage.setAccessible(true);
        Object mMessage = mButtonPositiveMessage.get(controller);
        Objects.requireNonNull(mMessage);
        DialogInterface.OnClickListener listener =
            (DialogInterface.OnClickListener) ((Message) mMessage).obj;

        // App texts are used when AvailabilityTexts has an entry for the code, with the message
        // parsed as HTML. Otherwise the title, message and button text are copied from the
        // original controller.
        app.util.ValueTriple texts = app.dialogs.AvailabilityTexts.textsFor(code);
        CharSequence title, message, action;
        if (texts != null) {
          title = (String) texts.first;
          message = Html.fromHtml((String) texts.second);
          action = (String) texts.last;
        } else {
          Field mTitle, mMessageView, mButtons;
          mTitle = mClass.getDeclaredField("mTitle");
          mTitle.setAccessible(true);

          mMessageView = mClass.getDeclaredField("mMessage");
          mMessageView.setAccessible(true);

          mButtons = mClass.getDeclaredField("mButtonPositiveText");
          mButtons.setAccessible(true);

          title = (CharSequence) mTitle.get(controller);
          message = (CharSequence) mMessageView.get(controller);
          action = (CharSequence) mButtons.get(controller);
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(inputActivity, R.style.AppThemeAlertDialog);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(action, listener);
        dialog = builder.create();
      } catch (Exception e) {
        // A missing field, a null value or a wrong cast lands here. The failure is reported and
        // the unmodified Play services dialog is shown instead.
        AppTelemetry.reportCrash(e, "GSH_gED");
      }
      dialog.show();
      break;
    }
    case 1: {
      ((NoticeActivity) activity).openUrl((String) payload);
      break;
    }
    case 2: {
      PrastaraActivity prastaraActivity = (PrastaraActivity) activity;
      FloatingActionButton button = (FloatingActionButton) payload;
      // Clicks are ignored while the button is not visible. The chosen date and time go to a
      // TransitCallback, and the dialog starts from the chart settings' created date.
      if (button.getVisibility() == View.VISIBLE) {
        p3_2.showDateDialog(prastaraActivity,
            prastaraActivity.settings.createdDate,
            new TransitCallback(prastaraActivity),
            R.string.str_transit_av_date,
            R.string.str_transit_av_time);
      }
      break;
    }
    default: {
      PrastaraActivity prastaraActivity = (PrastaraActivity) activity;
      app.shared.ChartInput input = prastaraActivity.loader.input;
      prastaraActivity.showHouseInfo((Planet) payload, input);
      break;
    }
    }
  }
}
