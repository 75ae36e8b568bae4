/*
 * Handles installer results: the receiver launches the confirm screen when the user must approve,
 * tells the download screen on success, and reports any other status to the static callback.
 */
package au.com.evnelia.common.updater.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import au.com.evnelia.common.updater.activity.DownloadActivity;

import app.bridge.WrappedTarget;
import app.dispatch.DispatchTask;
import app.download.DownloadUiRunnable;
import app.ui.ResultCallback;

import install.InstallOutcome;

/** Receives the package installer's results for the sessions that DownloadActivity commits. */
public final class InstallerService {

    public static final class InstallerReceiver extends BroadcastReceiver {
        /** Told of a failed install (WrappedTarget kind 13 on the install task); set before the commit. */
        public static ResultCallback callback;

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing status extra defaults to success.
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS);
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                // NEW_TASK is needed because a receiver's context is not an activity.
                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (status == PackageInstaller.STATUS_SUCCESS) {
                // Installed: the download screen shows its finished state.
                DownloadActivity activity = (DownloadActivity) ((DispatchTask) ((WrappedTarget) callback).target).getTarget();
                // The cast chain needs callback to be a WrappedTarget around a DispatchTask whose
                // target is the DownloadActivity; anything else throws ClassCastException.
                activity.runOnUiThread(new DownloadUiRunnable(activity, 1));
            } else {
                // Failure, abort and any other status all end up here.
                callback.onResult(new InstallOutcome());
            }
        }
    }
}
