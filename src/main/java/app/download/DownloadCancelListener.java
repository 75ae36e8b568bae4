package app.download;

import android.view.View;

import au.com.evnelia.common.updater.activity.DownloadActivity;

/**
 * Both modes do the same thing: read DownloadActivity.initMarker and cancel the download.
 */
public final class DownloadCancelListener implements View.OnClickListener {
    public final DownloadActivity activity;
    public final int mode;

    public DownloadCancelListener(DownloadActivity downloadActivity, int mode) {
        this.mode = mode;
        this.activity = downloadActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadActivity downloadActivity = this.activity;
        switch (this.mode) {
            case 0:
                int initMarker = DownloadActivity.initMarker;
                downloadActivity.cancelDownload();
                return;
            default:
                int otherInitMarker = DownloadActivity.initMarker;
                downloadActivity.cancelDownload();
                return;
        }
    }
}
