// Stand-in for androidx.core's ActivityRecreator (package-private there): d and e are ActivityThread's
// performStopActivity with three and with two parameters, or null where the platform has none.
package i0;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class h_2 {
    public static final Method d = find(IBinder.class, boolean.class, String.class);
    public static final Method e = find(IBinder.class, boolean.class);

    private h_2() {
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
