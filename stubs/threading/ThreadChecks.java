// Stand-in for a measurement internal: thread checks.
package threading;

import android.os.Looper;

public final class ThreadChecks {
    /** On the main thread, work is handed to the worker scheduler instead. */
    public static boolean shouldPostToScheduler() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
