/*
 * Casts owner to TimingActivity on each scroll-state change; per-item scroll callbacks do nothing.
 */
package app.callbacks;

import android.widget.AbsListView;

import au.com.evnelia.asta.app.TimingActivity;

/**
 * Scroll listener of the timing table (mode 1): the FAB hides while the list scrolls and shows
 * again when it stops.
 */
public final class FabScrollListener implements AbsListView.OnScrollListener {

    public final Object owner;
    public final int mode;

    public FabScrollListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only SCROLL_STATE_IDLE shows the button; touch scrolling and flinging both hide it, so a
        // fling keeps it hidden until the list settles.
        if (scrollState == SCROLL_STATE_IDLE) {
            ((TimingActivity) owner).getFab().show();
        } else {
            ((TimingActivity) owner).getFab().hide();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
