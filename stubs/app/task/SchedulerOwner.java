// Stand-in for a measurement internal: what owns the worker scheduler (the runtime).
package app.task;

public interface SchedulerOwner {
    void ensureReady();
    WorkerScheduler getScheduler();
}
