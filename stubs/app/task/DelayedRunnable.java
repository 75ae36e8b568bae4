// Stand-in for a measurement internal: work run once after a delay, on the worker thread.
package app.task;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedRunnable {
    private final SchedulerOwner owner;
    /** When the pending run was scheduled; zero when none is pending. */
    public volatile long scheduledTime;

    protected DelayedRunnable(SchedulerOwner owner) {
        this.owner = owner;
    }

    public abstract void execute();

    public final void schedule(long delay) {
        scheduledTime = System.currentTimeMillis();
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(0, this, owner), delay);
    }
}
