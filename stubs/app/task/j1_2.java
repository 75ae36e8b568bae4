// Stand-in for the measurement scion (zzhf; also read as MeasurementRuntime/ServiceHost): its components
// (x = logger, w = preferences, E = analytics), each possibly not created yet, and the checks that one exists.
package app.task;

import android.os.Bundle;

public abstract class j1_2 {
    public q0_2 x;
    public Prefs w;
    public Analytics E;

    /** isEnabled */
    public abstract boolean e();

    /** the session/engagement component */
    public abstract Engagement n();

    public static void k(q0_2 component) {
        check(component);
    }

    public static void i(Prefs component) {
        check(component);
    }

    public static void j(Analytics component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Stand-in for the measurement preferences (zzfi); v = whether a new session is due at this time. */
    public abstract static class Prefs {
        public BooleanPref B;
        public LongPref F;
        public LongPref G;
        public StringPref L;

        public abstract boolean v(long time);
    }

    public interface BooleanPref {
        void c(boolean value);

        boolean d();
    }

    public interface LongPref {
        void b(long value);
    }

    public interface StringPref {
        String a();
    }

    /** Stand-in for the measurement analytics frontend: H sets a user property, y logs an event. */
    public interface Analytics {
        void H(long time, long value, String origin, String name);

        void y(long time, Bundle params, String origin, String name);
    }

    public interface Engagement {
        void u();
    }
}
