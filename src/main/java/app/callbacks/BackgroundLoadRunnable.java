/*
 * Runnable wrapper that casts target to TimedTask and runs it on the calling thread; any other
 * target type throws ClassCastException only at that point.
 */
package app.callbacks;

import app.shared.TimedTask;

/**
 * Runs a background load (mode 20) on the thread it is handed to.
 */
public final class BackgroundLoadRunnable implements Runnable {

    public final Object target;
    public final int mode;

    public BackgroundLoadRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((TimedTask) target).run();
    }
}
