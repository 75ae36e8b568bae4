/*
 * Holds the shared threading state: a fixed pool of four worker threads, plus a main-thread
 * handler created on first use under its own lock. Its static helper builds an asynchronous
 * Handler where the platform allows it and falls back to an ordinary one otherwise.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.HandlerFactory;
import app.tasks.TaskExecutor;

/*
    Thread pool executor
    Foreground & background tasks
 */
public final class AsyncTaskHost extends TaskExecutor {

    /**
     * Stays null until MainThreadDispatcher.post first needs it; volatile lets other threads see
     * it once it is set.
     */
    public volatile Handler mainHandler;
    public final Object lock;
    public final ExecutorService executor;

    public AsyncTaskHost() {
        lock = new Object();
        executor =
                Executors.newFixedThreadPool(
                        4,
                        new NamedThreadFactory());
    }

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 an async handler can be built through public API.
            return HandlerFactory.createAsync(looper);
        }
        try {
            // Below API 28, the hidden (Looper, Callback, boolean) constructor is called by
            // reflection with async set to true.
            Constructor<Handler> constructor =
                    Handler.class.getDeclaredConstructor(
                            Looper.class,
                            Handler.Callback.class,
                            Boolean.TYPE);
            return constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection fails, a plain synchronous handler is returned, so callers always get
            // a usable handler.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
