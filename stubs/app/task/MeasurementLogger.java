// Stand-in for a measurement internal: the measurement logger and its level channels.
package app.task;

import android.util.Log;

import okhttp3.internal.connection.b_2;

public class MeasurementLogger {
    public final b_2 verbose = new b_2(Log.VERBOSE, "FA");
    public final b_2 debug = new b_2(Log.DEBUG, "FA");
    public final b_2 info = new b_2(Log.INFO, "FA");
    public final b_2 warning = new b_2(Log.WARN, "FA");
    public final b_2 alert = new b_2(Log.WARN, "FA");
    public final b_2 error = new b_2(Log.ERROR, "FA");
    public final b_2 internalError = new b_2(Log.ERROR, "FA");
    public final b_2 errorMonitored = new b_2(Log.ERROR, "FA");
    public final b_2 errorNotMonitored = new b_2(Log.ERROR, "FA");
    public final b_2 warnMonitored = new b_2(Log.WARN, "FA");
    public final b_2 warnNotMonitored = new b_2(Log.WARN, "FA");

    public static SafeLogValue safeString(String value) {
        return value == null ? null : new SafeLogValue(value);
    }
}
