// Stand-in for a kotlinx-coroutines internal: a dispatcher queueing tasks over a delegate (LimitedDispatcher).
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

import scheduling.WorkDispatcher;

public final class TaskQueueDispatcher {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public WorkDispatcher delegate;

    public Runnable pollTask() {
        return queue.poll();
    }
}
