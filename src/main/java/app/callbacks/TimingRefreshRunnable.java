/*
 * Reports a failed refresh: it clears the success flag of the shared GuardedCallback, then runs
 * that callback on the UI thread. Both modes do the same thing.
 */
package app.callbacks;

import app.ui.GuardedCallback;

import au.com.evnelia.asta.app.TimingActivity;

public final class TimingRefreshRunnable implements Runnable {

    public final int mode;
    public final TimingActivity activity;
    public final GuardedCallback holder;

    public TimingRefreshRunnable(TimingActivity timingActivity, GuardedCallback snackbarFailureCallback, int mode) {

        super();
        this.mode = mode;
        activity = timingActivity;
        holder = snackbarFailureCallback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // The flag is cleared before posting, so the callback already sees failure when it
                // runs on the UI thread.
                holder.success = false;
                activity.runOnUiThread(holder);
                return;
            }
            default: {
                holder.success = false;
                activity.runOnUiThread(holder);
                return;
            }
        }
    }
}
