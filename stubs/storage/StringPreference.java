// Stand-in for a measurement internal: a string kept in the measurement preferences.
package storage;

import app.task.MeasurementPrefs;

public final class StringPreference {
    private final MeasurementPrefs prefs;
    private final String key;

    public StringPreference(MeasurementPrefs prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    public String get() {
        return prefs.getPreferences().getString(key, null);
    }

    public void set(String value) {
        prefs.getPreferences().edit().putString(key, value).apply();
    }
}
