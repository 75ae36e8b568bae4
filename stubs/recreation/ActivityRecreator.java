// Stand-in for androidx.core's ActivityRecreator (package-private there): ActivityThread's
// performStopActivity with three and with two parameters, or null where the platform has none.
package recreation;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method performStopActivity3Params = find(IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2Params = find(IBinder.class, boolean.class);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
