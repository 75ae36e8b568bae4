// Stand-in for Play services' task implementation (zzw): its canceled flag, its listener queue, and the
// calls that complete it.
package app.tasks;

public abstract class TaskImpl extends PendingTask<Object> {
    public boolean canceled;
    public ListenerQueue listenerQueue;

    /** Notifies the queued listeners once the task is complete. */
    public abstract void flushIfComplete();

    public abstract void setResult(Object result);

    public abstract void setException(Exception e);

    public abstract void cancel();

    /** Stand-in for the task's listener queue (zzr). */
    public interface ListenerQueue {
        void add(CompletionListener listener);
    }
}
