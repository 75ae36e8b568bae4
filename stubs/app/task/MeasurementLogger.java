// Stand-in for a measurement internal: the measurement logger and its level channels.
package app.task;

import android.util.Log;


public class MeasurementLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "FA");
    public final LogChannel debug = new LogChannel(Log.DEBUG, "FA");
    public final LogChannel info = new LogChannel(Log.INFO, "FA");
    public final LogChannel warning = new LogChannel(Log.WARN, "FA");
    public final LogChannel alert = new LogChannel(Log.WARN, "FA");
    public final LogChannel error = new LogChannel(Log.ERROR, "FA");
    public final LogChannel internalError = new LogChannel(Log.ERROR, "FA");
    public final LogChannel errorMonitored = new LogChannel(Log.ERROR, "FA");
    public final LogChannel errorNotMonitored = new LogChannel(Log.ERROR, "FA");
    public final LogChannel warnMonitored = new LogChannel(Log.WARN, "FA");
    public final LogChannel warnNotMonitored = new LogChannel(Log.WARN, "FA");

    public static SafeLogValue safeString(String value) {
        return value == null ? null : new SafeLogValue(value);
    }
}
