// Stand-in for a renamed measurement internal: one log channel (level) of the measurement logger.
package okhttp3.internal.connection;

import android.util.Log;

public class b_2 {
    private final int priority;

    public b_2(int priority) {
        this.priority = priority;
    }

    public void b(String message) {
        Log.println(priority, "FA", message);
    }

    public void c(Object value, String message) {
        b(message + ": " + value);
    }

    public void d(Object value, String message, Object value2) {
        b(message + ": " + value + ", " + value2);
    }
}
