// Stand-in for the measurement scion (zzhf): its components
// (logger, preferences, analytics), each possibly not created yet, and the checks that one exists.
package app.task;

import android.os.Bundle;

public abstract class MeasurementScion {
    public ScionLogger logger;
    public Prefs prefs;
    public Analytics analytics;

    public abstract boolean isEnabled();

    /** the session/engagement component */
    public abstract Engagement engagement();

    public static void checkLogger(ScionLogger component) {
        check(component);
    }

    public static void checkPrefs(Prefs component) {
        check(component);
    }

    public static void checkAnalytics(Analytics component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Stand-in for the measurement preferences (zzfi); isSessionExpired = whether a new session is due at this time. */
    public abstract static class Prefs {
        public BooleanPref startNewSession;
        public LongPref lastActivityTime;
        public LongPref sessionId;
        public StringPref referrer;

        public abstract boolean isSessionExpired(long time);
    }

    public interface BooleanPref {
        void set(boolean value);

        boolean get();
    }

    public interface LongPref {
        void set(long value);
    }

    public interface StringPref {
        String get();
    }

    /** Stand-in for the measurement analytics frontend: setUserProperty sets a user property, logEvent logs an event. */
    public interface Analytics {
        void setUserProperty(long time, long value, String origin, String name);

        void logEvent(long time, Bundle params, String origin, String name);
    }

    public interface Engagement {
        void reset();
    }
}
