package app.download;

import android.os.Build;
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
import app.ui2.UiUtils;

import app.util.DateAndDialogUtils;

/**
 * Runs on the UI thread. Mode 0 shows the installing state, mode 1 the finished state, and any
 * other mode runs the permission check.
 */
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
                DownloadActivity downloadActivity = this.activity;
                ((ProgressBar) downloadActivity.findViewById(R.id.id_dl_progress_bar)).setIndeterminate(true);
                // INVISIBLE (4) hides the size and percent texts but keeps their layout space.
                downloadActivity.findViewById(R.id.id_dl_progress_size).setVisibility(4);
                downloadActivity.findViewById(R.id.id_dl_progress_percent).setVisibility(4);
                ((TextView) downloadActivity.findViewById(R.id.id_dl_op_name)).setText(downloadActivity.getString(R.string.str_dl_installing));
                return;
            case 1:
                DownloadActivity closingActivity = this.activity;
                ((Button) closingActivity.findViewById(R.id.id_dload_btn_cancel)).setText(closingActivity.getString(R.string.str_dl_close));
                closingActivity.findViewById(R.id.id_dl_progress_box).setVisibility(4);
                ((TextView) closingActivity.findViewById(R.id.id_dl_op_name)).setText(R.string.str_dl_finished);
                return;
            default:
                DownloadActivity permissionActivity = this.activity;
                // After a user cancel nothing is shown and the callback is not invoked.
                if (permissionActivity.userCancelled) {
                    return;
                }
                DownloadCallback2 callback = permissionActivity.permissionCallback;
                // Notification permission is requested only when downloadMode is 4.
                boolean needsNotifications = permissionActivity.downloadMode == 4;
                String permission = null;
                int descRes;
                // The storage write permission is checked only up to API 28.
                if (Build.VERSION.SDK_INT <= 28 && ContextCompat.checkSelfPermission(permissionActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    permission = "android.permission.WRITE_EXTERNAL_STORAGE";
                    descRes = R.string.str_apk_other_perm_desc;
                } else {
                    descRes = -1;
                }
                // Checked second, so when both permissions are missing, the notification request
                // and its description are the ones shown. Only one permission is asked per dialog.
                if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(permissionActivity, "android.permission.POST_NOTIFICATIONS") != 0 && needsNotifications) {
                    permission = "android.permission.POST_NOTIFICATIONS";
                    descRes = R.string.str_apk_not_perm_desc;
                }
                if (permission != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(permissionActivity, R.style.AppThemeAlertDialog);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage(DateAndDialogUtils.htmlText(permissionActivity, descRes));
                    alertDialogBuilder.setCustomTitle(UiUtils.createDialogTitle(R.string.str_apk_perm_title, R.layout.control_dialog_title, permissionActivity));
                    String string = permissionActivity.getString(R.string.str_dl_next);
                    // The positive button requests the chosen permission. The negative button and
                    // a cancel both report to the callback.
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(permissionActivity, permission);
                    alertDialogBuilder.setPositiveButton(string, dialogClickHandler);
                    String cancelText = permissionActivity.getString(R.string.str_dl_cancel);
                    ClickHandler clickHandler = new ClickHandler(callback, 0);
                    alertDialogBuilder.setNegativeButton(cancelText, clickHandler);
                    alertDialogBuilder.setOnCancelListener(new CancelHandler(callback, 0));
                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    UiUtils.sizeDialog(permissionActivity, dialog, 0.95d, false);
                    UiUtils.padButtonPanel(dialog);
                    return;
                }
                // With no permission missing, the callback gets TRUE directly and no dialog is
                // shown.
                callback.onResult(Boolean.TRUE);
                return;
        }
    }
}
