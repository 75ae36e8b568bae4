// Stand-in for the measurement scion as read by the log-level dispatcher (also read as j1_2/MeasurementRuntime):
// its logger, possibly not created yet, and the check that it exists.
package app.task;

import okhttp3.internal.connection.b_2;

public abstract class ServiceHost {
    public Logger logger;

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Stand-in for the measurement logger: its levels. */
    public static class Logger {
        public b_2 debug;
        public b_2 errorMonitored;
        public b_2 errorNotMonitored;
        public b_2 error;
        public b_2 info;
        public b_2 warnMonitored;
        public b_2 warnNotMonitored;
        public b_2 warn;
        public b_2 verbose;
    }
}
