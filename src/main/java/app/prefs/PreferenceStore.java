/*
 * Static access to two private SharedPreferences files named from a string resource, the secure
 * one with _secure appended. Writes use apply, so they return before the disk write finishes.
 * Profiles are a string set under SAVED_PROFILES, and putStringSet always writes it to the secure
 * file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored values. Secure values (the birth profiles) are kept in a preference file of
 * their own.
 */
public abstract class PreferenceStore {

    public static final String SAVED_PROFILES = "pref_saved_requests";

    public static SharedPreferences preferences(boolean secure) {
        String name = AstaApplication.appContext.getString(R.string.preference_file_key);
        // appContext must be set before any call, since both the file name and the file come from
        // it.
        return AstaApplication.appContext.getSharedPreferences(secure ? name + "_secure" : name,
                Context.MODE_PRIVATE);
    }

    public static String getString(String key, boolean secure) {
        // Returns null when the key was never stored.
        return preferences(secure).getString(key, null);
    }

    public static void putString(String key, String value, boolean secure) {
        preferences(secure).edit().putString(key, value).apply();
    }

    public static void save(String key, String value, boolean secure) {
        putString(key, value, secure);
    }

    public static Set<String> getStringSet(boolean secure) {
        // The framework's returned set must not be modified, so a copy is returned. A missing key
        // gives an empty set.
        return new HashSet<>(preferences(secure).getStringSet(SAVED_PROFILES, new HashSet<>()));
    }

    public static void putStringSet(Set<String> profiles) {
        preferences(true).edit().putStringSet(SAVED_PROFILES, profiles).apply();
    }
}
