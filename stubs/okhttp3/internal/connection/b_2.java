// Stand-in for a measurement internal: one log channel (level) of the measurement logger.
package okhttp3.internal.connection;

import android.util.Log;

public class b_2 {
    private final int priority;
    private final String tag;

    public b_2(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void b(String message) {
        Log.println(priority, tag, message);
    }

    public void c(Object value, String message) {
        b(message + ": " + value);
    }

    public void d(Object value, String message, Object value2) {
        b(message + ": " + value + ", " + value2);
    }

    public void e(String message, Object value, Object value2, Object value3) {
        b(message + ": " + value + ", " + value2 + ", " + value3);
    }
}
