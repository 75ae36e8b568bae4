// Stand-in for Play services' task completion listeners (zzh..zzp): lockOrContinuation is the lock (or the
// continuation), listenerOrTask the listener (or the result task); built here as the canceled-listener wrapper
// on an executor.
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.Executor;

public class CompletionListener implements OnCanceledListener {
    public Object lockOrContinuation = new Object();
    public Object listenerOrTask;
    private final Executor executor;

    public CompletionListener(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listenerOrTask = listener;
    }

    /** The result task fails. */
    public void onFailure(Exception e) {
        ((TaskImpl) listenerOrTask).setException(e);
    }

    /** The listener hears of the cancellation on its executor. */
    @Override
    public void onCanceled() {
        executor.execute(() -> ((OnCanceledListener) listenerOrTask).onCanceled());
    }
}
