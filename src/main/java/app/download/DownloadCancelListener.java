/*
 * Forwards view clicks to DownloadActivity.cancelDownload, holding only the activity and an int
 * mode set at construction.
 */
package app.download;

import android.view.View;

import au.com.evnelia.common.updater.activity.DownloadActivity;

/**
 * Both modes do the same thing: cancel the download.
 */
public final class DownloadCancelListener implements View.OnClickListener {
    public final DownloadActivity activity;
    /**
     * No value of mode changes what onClick does, so callers may pass any int.
     */
    public final int mode;

    public DownloadCancelListener(DownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.cancelDownload();
                return;
            default:
                activity.cancelDownload();
                return;
        }
    }
}
