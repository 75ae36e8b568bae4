// Stand-in for a lambda class: ArchTaskExecutor's static executors (0: main thread, 1: disk IO).
package androidx.privacysandbox.ads.adservices.measurement;

import java.util.concurrent.Executor;

import app.threading.MainThreadDispatcher;

public final class f_2 implements Executor {
    public final int mode;

    public f_2(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable runnable) {
        MainThreadDispatcher dispatcher = MainThreadDispatcher.getInstance();
        if (mode == 0) dispatcher.post(runnable);
        else dispatcher.state.executor.execute(runnable);
    }
}
