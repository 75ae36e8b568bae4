// Stand-in for Crashlytics' BackgroundPriorityRunnable: runs a task at background thread priority.
package app.util;

import android.os.Process;

public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
