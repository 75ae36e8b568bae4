package au.com.evnelia.common.updater.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.ui2.ResultCallback;

import install.InstallOutcome;

/** Receives the package installer's results for the sessions that DownloadActivity commits. */
public final class InstallerService {

    public static final class InstallerReceiver extends BroadcastReceiver {
        /** Told of a failed install; set before the session is committed. */
        public static ResultCallback callback;

        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
            if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (status != PackageInstaller.STATUS_SUCCESS) {
                callback.onResult(new InstallOutcome());
            }
        }
    }
}
