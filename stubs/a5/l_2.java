// Stand-in for Play services' TaskExecutors: b = the main-thread executor.
package a5;

import android.os.Handler;
import android.os.Looper;

public final class l_2 {
    public static final r b = command -> new Handler(Looper.getMainLooper()).post(command);

    private l_2() {
    }
}
