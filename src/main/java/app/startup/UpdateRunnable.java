/*
 * Runs one of three UI-thread jobs chosen by type. Type 0 stamps the check time and starts a
 * background DispatchTask whose result reaches UpdateCallback. That callback may post type 1,
 * which shows a yes/no update dialog. Its buttons go to UpdateDialogClickListener and its cancel
 * to CancelHandler, and both can post this class again with type 2, which falls to the default
 * branch and shows the cancellation toast.
 */
package app.startup;

import static android.widget.Toast.LENGTH_LONG;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;

import androidx.appcompat.app.AlertDialog;
import app.dispatch.DispatchTask;
import app.ui.ResultCallback;
import app.ui.UiUtils;

import app.util.DateAndDialogUtils;

import java.util.Date;

/** Use for runOnUiThread */
public final class UpdateRunnable implements Runnable {
  public final int type;
  public final AstaActivity activity;

  public UpdateRunnable(final AstaActivity activity, final int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public void run() {
    switch (type) {
      case 1: {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog);

        // Cancelable, so back or an outside tap triggers CancelHandler type 2 and gives the same
        // toast as the No button.
        builder.setCancelable(true);
        builder.setMessage(DateAndDialogUtils.htmlText(activity, R.string.str_up_diag_desc));
        builder.setCustomTitle(
            UiUtils.createDialogTitle(R.string.str_up_diag_title, R.layout.control_dialog_title, activity));
        builder.setNegativeButton(R.string.str_no, new UpdateDialogClickListener(this, 1));

        builder.setOnCancelListener(new CancelHandler(this, 2));
        builder.setPositiveButton(R.string.str_yes, new UpdateDialogClickListener(this, 0));

        final AlertDialog dialog = builder.create();

        dialog.show();
        // Sizing and padding come after show(), because an AlertDialog's window and button panel
        // only exist once it is shown.
        UiUtils.sizeDialog(activity, dialog, 0.9, false);
        UiUtils.padButtonPanel(dialog);
      } break;
      default: {
        UiUtils.showToastFromResources(
            activity, R.string.str_up_diag_on_cancel_title, R.string.str_up_diag_on_cancel_desc, LENGTH_LONG);
      } break;
      case 0: {
        // Skips the check while the activity is finishing, destroyed or paused, so no dialog is
        // later aimed at a dead screen; lastCheckTime stays unchanged then.
        if ((activity.isFinishing()) || (activity.isDestroyed()) || activity.paused) break;

        // Stamped before the thread starts, so it records the attempt, not a successful reply.
        AppRegistry.lastCheckTime = new Date();

        final String appKey = AppRegistry.keyForPackage(activity);
        final ResultCallback callback = new UpdateCallback(activity);
        // The check runs on a new thread to keep it off the UI thread, and its outcome returns
        // only through UpdateCallback.
        new Thread(new DispatchTask(16, appKey, callback)).start();
      } break;
    }
  }
}
