/*
 * Performs one of three UI steps on the download screen, picked by mode. Mode 0 turns the progress
 * area into the indeterminate installing state, and mode 1 turns the cancel button into a close
 * button and hides the progress box. Any other mode checks the runtime permissions the download
 * needs, then either passes TRUE straight to the activity's permissionCallback or shows a dialog
 * whose buttons and cancel route to handlers.
 */
package app.download;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import app.startup.CancelHandler;
import app.startup.ClickHandler;
import app.startup.DialogClickHandler;
import app.ui.UiUtils;

import app.util.DateAndDialogUtils;

public final class DownloadUiRunnable implements Runnable {
    public final DownloadActivity activity;
    public final int mode;

    public DownloadUiRunnable(DownloadActivity downloadActivity, int mode) {
        this.mode = mode;
        this.activity = downloadActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ProgressBar) activity.findViewById(R.id.id_dl_progress_bar)).setIndeterminate(true);
                // INVISIBLE hides the size and percent texts but keeps their layout space.
                activity.findViewById(R.id.id_dl_progress_size).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.id_dl_progress_percent).setVisibility(View.INVISIBLE);
                ((TextView) activity.findViewById(R.id.id_dl_op_name)).setText(activity.getString(R.string.str_dl_installing));
                return;
            case 1:
                ((Button) activity.findViewById(R.id.id_dload_btn_cancel)).setText(activity.getString(R.string.str_dl_close));
                activity.findViewById(R.id.id_dl_progress_box).setVisibility(View.INVISIBLE);
                ((TextView) activity.findViewById(R.id.id_dl_op_name)).setText(R.string.str_dl_finished);
                return;
            default:
                // If the user has already cancelled, nothing is asked and permissionCallback is
                // not called.
                if (activity.userCancelled) {
                    return;
                }
                DownloadCallback2 callback = activity.permissionCallback;
                // Only download mode 4 asks for the notification permission.
                boolean needsNotifications = activity.downloadMode == 4;
                String permission = null;
                int descRes;
                // Storage write permission is checked only up to API 28. A descRes of -1 is never
                // shown, because permission then stays null.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    descRes = R.string.str_apk_other_perm_desc;
                } else {
                    descRes = -1;
                }
                // The API ranges (up to 28 here, 33 and up for POST_NOTIFICATIONS) never overlap,
                // so at most one permission is requested per run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED && needsNotifications) {
                    permission = "android.permission.POST_NOTIFICATIONS";
                    descRes = R.string.str_apk_not_perm_desc;
                }
                // When a permission is missing, the dialog's next button goes to a
                // DialogClickHandler given the permission name. The cancel button and a cancel of
                // the dialog both go to permissionCallback handlers with mode 0.
                if (permission != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage(DateAndDialogUtils.htmlText(activity, descRes));
                    alertDialogBuilder.setCustomTitle(UiUtils.createDialogTitle(R.string.str_apk_perm_title, R.layout.control_dialog_title, activity));
                    String nextText = activity.getString(R.string.str_dl_next);
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(activity, permission);
                    alertDialogBuilder.setPositiveButton(nextText, dialogClickHandler);
                    String cancelText = activity.getString(R.string.str_dl_cancel);
                    ClickHandler clickHandler = new ClickHandler(callback, 0);
                    alertDialogBuilder.setNegativeButton(cancelText, clickHandler);
                    alertDialogBuilder.setOnCancelListener(new CancelHandler(callback, 0));
                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    UiUtils.sizeDialog(activity, dialog, 0.95d, false);
                    UiUtils.padButtonPanel(dialog);
                    return;
                }
                // With nothing missing, the flow continues as if the permission step had
                // succeeded.
                callback.onResult(Boolean.TRUE);
                return;
        }
    }
}
