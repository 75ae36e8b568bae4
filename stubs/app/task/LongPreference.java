// Stand-in for a measurement internal: a long kept in the measurement preferences.
package app.task;

public final class LongPreference {
    private final MeasurementPrefs prefs;
    private final String key;

    public LongPreference(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public long get() {
        return prefs.getPreferences().getLong(key, 0L);
    }

    public void set(long value) {
        prefs.getPreferences().edit().putLong(key, value).apply();
    }
}
