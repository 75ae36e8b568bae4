// Stand-in for a measurement internal: the measurement SharedPreferences and their entries.
package app.task;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjw;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

import component.Component;
import storage.StringPreference;

public final class MeasurementPrefs extends Component {
    public SharedPreferences preferences;
    public boolean hasBeenOpened;
    public monitoring.HealthMonitor healthMonitor;
    public final LongPreference firstOpenTime = new LongPreference(this, "first_open_time");
    public final LongPreference sessionId = new LongPreference(this, "session_id");
    public final StringPreference appInstanceId = new StringPreference(this, "app_instance_id");
    public final StringPreference activeRollouts = new StringPreference(this, "active_rollouts");
    public final StringPreference allowPersonalizedAds = new StringPreference(this, "allow_personalized_ads");
    public final StringPreference consentCheckData = new StringPreference(this, "consent_diagnostics");
    public final BundlePreference lastConsentBundle = new BundlePreference("last_consent_bundle");
    public final BooleanPreference startupCompleted = new BooleanPreference("startup_completed");

    public MeasurementPrefs(MeasurementRuntime runtime) {
        super(runtime);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** The TCF (IABTCF_*) values live in the app's default preferences. */
    public SharedPreferences getTcfPreferences() {
        return runtime.context.getSharedPreferences(runtime.context.getPackageName() + "_preferences", 0);
    }

    public ConsentSettings getConsentSettings() {
        EnumMap<zzjw, zzju> consents = new EnumMap<>(zzjw.class);
        for (zzjw type : zzjw.values()) consents.put(type, zzju.valueOf(preferences.getString(type.name(), "UNINITIALIZED")));
        return new ConsentSettings(consents, preferences.getInt("consent_source", 100));
    }

    public void setDeferredAnalyticsCollection(boolean deferred) {
        preferences.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    /** The latest trigger URI time sent, by source. */
    public SparseArray<Long> getTriggerUriTimestamps() {
        SparseArray<Long> timestamps = new SparseArray<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith("trigger_uri_timestamp_")) timestamps.put(Integer.parseInt(entry.getKey().substring(22)), (Long) entry.getValue());
        }
        return timestamps;
    }

    public boolean isSessionExpired(long now) {
        return now - preferences.getLong("last_pause_time", 0L) > preferences.getLong("session_timeout", 1800000L);
    }

    public final class BooleanPreference {
        private final String key;

        BooleanPreference(String key) {
            this.key = key;
        }

        public void set(boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** A Bundle of strings kept as JSON. */
    public final class BundlePreference {
        private final String key;

        BundlePreference(String key) {
            this.key = key;
        }

        public Bundle read() {
            Bundle bundle = new Bundle();
            try {
                JSONObject json = new JSONObject(preferences.getString(key, "{}"));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String name = keys.next();
                    bundle.putString(name, json.getString(name));
                }
            } catch (JSONException e) {
                runtime.logger.error.log(e, "Error reading stored bundle");
            }
            return bundle;
        }
    }
}
