// Stand-in for ArchTaskExecutor's static executors (0: main thread, 1: disk IO).
package executors;

import java.util.concurrent.Executor;

import app.threading.MainThreadDispatcher;

public final class DispatcherExecutor implements Executor {
    public final int mode;

    public DispatcherExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable runnable) {
        MainThreadDispatcher dispatcher = MainThreadDispatcher.getInstance();
        if (mode == 0) dispatcher.post(runnable);
        else dispatcher.state.executor.execute(runnable);
    }
}
