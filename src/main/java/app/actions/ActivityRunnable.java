/*
 * Runnable that, when run, passes this app's own package name and the activity to
 * StoreUtils.openAppStorePage, so the page asked for always belongs to the running app.
 */
package app.actions;

import app.ui.StoreUtils;

import au.com.evnelia.asta.app.AstaActivity;

/**
 * The drawer's rating item (kind 19): opens this app's page in the Amazon store.
 */
public final class ActivityRunnable implements Runnable {

    public final AstaActivity activity;
    public final int kind;

    public ActivityRunnable(AstaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        StoreUtils.openAppStorePage(activity.getPackageName(), activity, -1);
    }
}
