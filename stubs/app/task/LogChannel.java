// Stand-in for a measurement internal: one log channel (level) of the measurement logger.
package app.task;

import android.util.Log;

public class LogChannel {
    private final int priority;
    private final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    public void log(Object value, String message) {
        log(message + ": " + value);
    }

    public void log(Object value, String message, Object value2) {
        log(message + ": " + value + ", " + value2);
    }

    public void log(String message, Object value, Object value2, Object value3) {
        log(message + ": " + value + ", " + value2 + ", " + value3);
    }
}
