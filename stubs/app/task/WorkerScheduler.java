// Stand-in for a measurement internal: the measurement worker thread.
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerScheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> worker = new Thread(task, "Measurement Worker"));

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void checkWorkerThread() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }
}
