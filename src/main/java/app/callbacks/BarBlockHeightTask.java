/*
 * Runnable that raises the container's minimum height to eight text-bar heights and never lowers
 * it; it must run after layout, since getHeight() is 0 before.
 */
package app.callbacks;

import android.view.View;

/**
 * Posted after the main screen's layout (mode 4): the bar block is made at least as tall as the
 * eight planet bars' text needs.
 */
public final class BarBlockHeightTask implements Runnable {

    public final Object activity;
    public final View textBar;
    public final View container;
    public final int mode;
    public final boolean animate;

    public BarBlockHeightTask(Object activity, View textBar, View container, int mode, boolean animate) {
        this.activity = activity;
        this.textBar = textBar;
        this.container = container;
        this.mode = mode;
        this.animate = animate;
    }

    @Override
    public void run() {
        // A 30 px bar over a minimum of 200 gives max(200, 240) = 240.
        container.setMinimumHeight(Math.max(container.getMinimumHeight(), textBar.getHeight() * 8));
    }
}
