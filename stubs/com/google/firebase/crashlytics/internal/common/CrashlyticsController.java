// Stand-in for Crashlytics' CrashlyticsController (Crashlytics is not served): the reporting coordinator,
// the core holding the background worker, the "unsent reports handled" completion, and an event step.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class CrashlyticsController {
    public Coordinator reportingCoordinator;
    public Core core;
    public Completion unsentReportsHandled;

    public static void logAnalyticsAppExceptionEventsFor(CrashlyticsController controller) {
        controller.logAnalyticsAppExceptionEvents();
    }

    protected abstract void logAnalyticsAppExceptionEvents();

    /** A controller step on an event type. */
    public abstract void handleEvent(String eventType, boolean flag);

    /** Stand-in for SessionReportingCoordinator. */
    public interface Coordinator {
        void sendReports(Object executor, Object arg);
    }

    /** Stand-in for the controller's core: its background worker. */
    public static class Core {
        public Worker backgroundWorker;
    }

    /** Stand-in for CrashlyticsBackgroundWorker. */
    public interface Worker {
        Future<?> submit(Callable<?> task);
    }

    /** Stand-in for a TaskCompletionSource. */
    public interface Completion {
        void trySetResult(Object result);
    }
}
