/*
 * Fills the download status box and makes it visible. The title comes from a resource id, and the
 * description comes from UiUtils.getFormattedString with no format arguments, parsed as HTML so
 * its markup renders. Both ids are fixed at construction; because it touches views, it must run on
 * the UI thread.
 */
package app.download;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import app.ui.UiUtils;

public final class DownloadStatusRunnable implements Runnable {
    public final DownloadActivity activity;
    public final int descRes;
    public final int titleRes;

    public DownloadStatusRunnable(DownloadActivity activity, int titleRes, int descRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.descRes = descRes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((TextView) activity.findViewById(R.id.id_dl_status_title)).setText(this.titleRes);
        ((TextView) activity.findViewById(R.id.id_dl_status_desc)).setText(Html.fromHtml(UiUtils.getFormattedString(this.descRes, new Object[0])));
        activity.findViewById(R.id.id_dl_status_box).setVisibility(View.VISIBLE);
    }
}
