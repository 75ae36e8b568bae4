// Stand-in for Crashlytics' CrashlyticsController (Crashlytics is not served): m = the reporting
// coordinator, e = the core whose a is the background worker, q = the "unsent reports handled" completion;
// a(controller) = logAnalyticsAppExceptionEvents, c = a controller step on an event type.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class a_2 {
    public Coordinator m;
    public Core e;
    public Completion q;

    public static void a(a_2 controller) {
        controller.logAnalyticsAppExceptionEvents();
    }

    protected abstract void logAnalyticsAppExceptionEvents();

    public abstract void c(String eventType, boolean flag);

    /** Stand-in for SessionReportingCoordinator: k = sendReports(executor, ...). */
    public interface Coordinator {
        void k(Object executor, Object arg);
    }

    /** Stand-in for the controller's core: a = its background worker. */
    public static class Core {
        public Worker a;
    }

    /** Stand-in for CrashlyticsBackgroundWorker: b = submit a task. */
    public interface Worker {
        Future<?> b(Callable<?> task);
    }

    /** Stand-in for a TaskCompletionSource: c = trySetResult. */
    public interface Completion {
        void c(Object result);
    }
}
