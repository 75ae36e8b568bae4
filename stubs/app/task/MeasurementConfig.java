// Stand-in for a measurement internal: measurement configuration (feature flags, manifest meta-data).
package app.task;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzju;

import component.Component;

public class MeasurementConfig extends Component {
    /** The app named by `adb shell setprop debug.firebase.analytics.app`. */
    public String debugAppSetting;

    public MeasurementConfig(MeasurementRuntime runtime) {
        super(runtime);
    }

    /** Per-app values are not configured in this build: every app reads the flag's default. */
    public boolean getFlag(String appId, FeatureFlag flag) {
        return (Boolean) flag.get(null);
    }

    public Bundle getMetadata() {
        Context context = runtime.context;
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public long getSdkVersion() {
        return 119002L;
    }

    public Boolean getManifestFlag(String key) {
        Bundle metadata = getMetadata();
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    /** A manifest boolean read as a consent; allowPolicy also accepts "eu_consent_policy". */
    public zzju getDefaultConsent(String key, boolean allowPolicy) {
        Bundle metadata = getMetadata();
        Object value = metadata == null ? null : metadata.get(key);
        if (allowPolicy && "eu_consent_policy".equals(value)) return zzju.POLICY;
        return Boolean.TRUE.equals(value) ? zzju.GRANTED : Boolean.FALSE.equals(value) ? zzju.DENIED : zzju.UNINITIALIZED;
    }

    /** Measurement lite apps declare no receiver or service to check. */
    public boolean isReceiverCheckDisabled() {
        return Boolean.TRUE.equals(getManifestFlag("app_measurement_lite"));
    }

    public boolean isCollectionFlagSet() {
        return getManifestFlag("firebase_analytics_collection_enabled") != null;
    }
}
