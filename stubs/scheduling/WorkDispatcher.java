// Stand-in for a kotlinx-coroutines internal: a dispatcher (CoroutineDispatcher.dispatch).
package scheduling;

import dispatch.TaskQueueDispatcher;

public interface WorkDispatcher {
    void dispatch(TaskQueueDispatcher context, Runnable task);
}
