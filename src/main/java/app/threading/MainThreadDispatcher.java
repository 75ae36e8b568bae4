/*
 * Process-wide singleton that posts runnables to the main thread through AsyncTaskHost's lazily
 * created handler. Both the instance and the handler use double-checked creation, so concurrent
 * first calls still end up with one of each.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskExecutor;

public final class MainThreadDispatcher extends TaskExecutor {

    public final AsyncTaskHost state;

    public static volatile MainThreadDispatcher instance;

    public MainThreadDispatcher() {
        state = new AsyncTaskHost();
    }

    public static MainThreadDispatcher getInstance() {
        // avoid synchronizing if already created
        if (instance != null)
            return instance;

        synchronized (MainThreadDispatcher.class) {
            // Checked again inside the lock, because another thread may have created the instance
            // while this one waited.
            if (instance == null)
                // create
                instance = new MainThreadDispatcher();
        }

        return instance;
    }

    public static final executors.DispatcherExecutor immediateExecutor = new executors.DispatcherExecutor(1);

    public final void post(Runnable runnable) {
        Handler handler = state.mainHandler;
        if (handler == null) {
            // The handler is created at most once; a second check under the lock stops racing
            // callers from each building one.
            synchronized (state.lock) {
                if (state.mainHandler == null) {
                    state.mainHandler = AsyncTaskHost.createHandler(Looper.getMainLooper());
                }
            }
        }
        // Re-reads the field rather than the local copy, which is still null on the first call.
        state.mainHandler.post(runnable);
    }

}
