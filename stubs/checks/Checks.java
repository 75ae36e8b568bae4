// Stand-in for a Play services internal: argument checks (Preconditions).
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class Checks {
    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static void checkState(String message, boolean state) {
        Preconditions.checkState(state, message);
    }
}
