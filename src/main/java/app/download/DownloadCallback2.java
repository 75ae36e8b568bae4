/*
 * Routes the results of the update screen's permission and download steps to the next step. Mode 0
 * takes the Boolean permission outcome and, once install permission is available, passes TRUE to
 * the activity's installCallback; otherwise it first shows a dialog that explains the install
 * permission. Any other mode takes the downloaded FileSetting and either ends the screen with a
 * toast or starts installing.
 */
package app.download;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import androidx.appcompat.app.AlertDialog;
import app.dispatch.DispatchTask;
import app.startup.CancelHandler;
import app.startup.ClickHandler;
import app.startup.FileSetting;
import app.ui.ResultCallback;
import app.ui.UiUtils;

import app.util.DateAndDialogUtils;

public final class DownloadCallback2 implements ResultCallback {
    public final DownloadActivity activity;
    public final int mode;

    public DownloadCallback2(DownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // app.ui.ResultCallback
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                // In mode 0, obj must be a non-null Boolean, because the cast and unboxing would
                // throw on anything else.
                boolean granted = ((Boolean) obj).booleanValue();
                if (granted) {
                    DownloadCallback installCallback = activity.installCallback;
                    // Below API 26 there is no per-app install-unknown-apps permission to check,
                    // so the flow continues at once. From API 26 it continues at once only if
                    // canRequestPackageInstalls already reports true.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
                        installCallback.onResult(Boolean.TRUE);
                        return;
                    }
                    // Otherwise the user is asked for the install permission. The positive button
                    // goes to a ClickHandler built on the activity, while the negative button and
                    // a cancel of the dialog are both wired to installCallback with mode 1.
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog);
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage(DateAndDialogUtils.htmlText(activity, R.string.str_apk_install_perm_desc));
                    alertDialogBuilder.setCustomTitle(UiUtils.createDialogTitle(R.string.str_apk_perm_title, R.layout.control_dialog_title, activity));
                    String settingsText = activity.getString(R.string.str_dl_settings);
                    ClickHandler clickHandler = new ClickHandler(activity, 2);
                    alertDialogBuilder.setPositiveButton(settingsText, clickHandler);
                    String cancelText = activity.getString(R.string.str_dl_cancel);
                    ClickHandler cancelClickHandler = new ClickHandler(installCallback, 1);
                    alertDialogBuilder.setNegativeButton(cancelText, cancelClickHandler);
                    alertDialogBuilder.setOnCancelListener(new CancelHandler(installCallback, 1));
                    AlertDialog dialog = alertDialogBuilder.create();
                    dialog.show();
                    UiUtils.sizeDialog(activity, dialog, 0.95d, false);
                    UiUtils.padButtonPanel(dialog);
                    return;
                }
                DownloadActivity.handleResult(activity, Boolean.FALSE);
                return;
            default:
                FileSetting fileSetting = (FileSetting) obj;
                // A cancel by the user takes precedence over the result, so even an enabled
                // FileSetting is dropped with the cancel toast.
                if (activity.userCancelled) {
                    activity.showToast(R.string.str_toast_oops, R.string.str_toast_user_cancel);
                    activity.finishDownload();
                } else if (fileSetting.enabled) {
                    activity.runOnUiThread(new DownloadUiRunnable(activity, 0));
                    // The installing state is shown first on the UI thread. The DispatchTask is
                    // then posted to the main looper 4500 ms later, so the screen shows installing
                    // before the next step runs.
                    new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(activity, fileSetting, 10, false), 4500L);
                } else {
                    activity.showToast(R.string.str_toast_oops, R.string.str_toast_dload_apk_failed);
                    activity.finishDownload();
                }
                return;
        }
    }
}
