/*
 * Submits the Callable to a shared cached pool and blocks the calling thread in run until it
 * finishes or timeoutSeconds pass. A timeout cancels the work with interruption and then runs
 * onTimeout. An exception from the work, or an interrupt of the waiting thread, runs onError. The
 * result is discarded, and the holder fields take no part in run.
 */
package app.shared;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A background load with a time limit: the work runs on its own thread; when it takes longer than
 * timeoutSeconds onTimeout runs, and when it throws onError runs. Dialogs also use it to hold
 * their owner, listener and the selected and initial choices.
 */
public final class TimedTask implements Runnable {

    public static final ExecutorService workers = Executors.newCachedThreadPool();

    public Callable work;
    public Runnable onTimeout;
    public Runnable onError;
    public String tag;
    public int timeoutSeconds;

    public Object owner;
    public Object listener;
    public Object selected;
    public Object initial;

    public TimedTask() {
    }

    public TimedTask(Callable work, Runnable onTimeout, Runnable onError, String tag, int timeoutSeconds) {
        this.work = work;
        this.onTimeout = onTimeout;
        this.onError = onError;
        this.tag = tag;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public void run() {
        Future future = workers.submit(work);
        try {
            // A timeoutSeconds of 0 or less times out at once unless the work has already
            // finished.
            future.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // cancel(true) interrupts the worker thread, but work that ignores interruption keeps
            // running after onTimeout.
            future.cancel(true);
            onTimeout.run();
        } catch (InterruptedException | ExecutionException e) {
            onError.run();
        }
    }
}
