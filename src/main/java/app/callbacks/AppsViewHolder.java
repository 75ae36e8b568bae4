/*
 * Caches the views of one apps-list card, looked up once by id when the holder is created. It also
 * keeps the hosting activity, which the adapter and AppsClickListener read when binding and
 * handling taps.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import au.com.evnelia.asta.app.AppsInfoActivity;
import au.com.evnelia.asta.app.R;

public final class AppsViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final View titleBar;
    public final TextView description;
    public final ImageButton descriptionIcon;
    public final TextView status;
    public final TextView statusIcon;
    public final View statusBlock;
    /**
     * Shared with the click listeners, which use it to start activities, finish the screen or
     * dispatch tasks.
     */
    public final AppsInfoActivity activity;

    public AppsViewHolder(AppsInfoActivity appsInfoActivity, View view) {
        super(view);
        activity = appsInfoActivity;

        title = view.findViewById(R.id.id_apps_title);
        titleBar = view.findViewById(R.id.id_apps_title_bar);
        description = view.findViewById(R.id.id_apps_desc);
        descriptionIcon = view.findViewById(R.id.id_apps_desc_ico);
        status = view.findViewById(R.id.id_apps_status);
        statusIcon = view.findViewById(R.id.id_apps_status_ico);
        statusBlock = view.findViewById(R.id.id_apps_status_block);
    }
}
