/*
 * Applies one progress snapshot to the download screen: a state, the bytes downloaded and the
 * total. Each run looks up the size text, percent text and progress bar by id, so it must run on
 * the UI thread. A negative state shows the initialising text, 0% and an indeterminate bar; any
 * other state shows both sizes, a percentage and a determinate bar.
 */
package app.download;

import android.text.Html;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.activity.DownloadActivity;

public final class DownloadProgressRunnable implements Runnable {
    public final DownloadActivity activity;
    public final long downloaded;
    public final int state;
    public final long total;

    public DownloadProgressRunnable(DownloadActivity activity, int state, long downloaded, long total) {
        this.activity = activity;
        this.state = state;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView sizeView = activity.findViewById(R.id.id_dl_progress_size);
        TextView percentView = activity.findViewById(R.id.id_dl_progress_percent);
        ProgressBar progressBar = activity.findViewById(R.id.id_dl_progress_bar);
        if (state <= -1) {
            sizeView.setText(R.string.str_dl_init);
            percentView.setText("0%");
            progressBar.setIndeterminate(true);
            return;
        }
        sizeView.setText(Html.fromHtml(DownloadActivity.formatSize(activity, downloaded) + " / <b>" + DownloadActivity.formatSize(activity, total) + "</b>"));
        // The percentage is truncated toward zero by the int cast: 5,000,000 of 20,000,000 bytes
        // gives 0.25 × 100 = 25%, and 19,999,999 of 20,000,000 gives 99%.
        percentView.setText(((int) ((((double) downloaded) * 1.0d) / ((double) total) * 100.0d)) + "%");
        progressBar.setIndeterminate(false);
        // Scaled down so large byte counts fit into the progress bar's int range.
        progressBar.setMax((int) ((((double) total) * 1.0d) / 10000.0d));
        progressBar.setProgress((int) ((((double) downloaded) * 1.0d) / 10000.0d));
    }
}
