// Stand-in for a measurement internal: DMA (ad user data) consent with its source, stored encoded.
package app.task;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjw;

import java.util.EnumMap;
import java.util.Map;

public final class DmaConsentSettings {
    public final Map<zzjw, zzju> consents;
    public final int source;
    /** "source:adUserData:isDmaRegion:cpsDisplay", as kept under dma_consent_settings. */
    public final String encoded;

    public DmaConsentSettings(EnumMap<zzjw, zzju> consents, int source, Boolean isDmaRegion, String cpsDisplay) {
        this.consents = consents;
        this.source = source;
        this.encoded = source + ":" + consents.get(zzjw.AD_USER_DATA) + ":" + isDmaRegion + ":" + cpsDisplay;
    }

    public DmaConsentSettings(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplay) {
        this(consent(adUserData == null ? zzju.UNINITIALIZED : adUserData ? zzju.GRANTED : zzju.DENIED), source, isDmaRegion, cpsDisplay);
    }

    private static EnumMap<zzjw, zzju> consent(zzju adUserData) {
        EnumMap<zzjw, zzju> consents = new EnumMap<>(zzjw.class);
        consents.put(zzjw.AD_USER_DATA, adUserData);
        return consents;
    }

    /** Nothing stored reads as source 100 with no consent set. */
    public static DmaConsentSettings parse(String encoded) {
        if (encoded == null) return new DmaConsentSettings((Boolean) null, 100, null, null);
        String[] parts = encoded.split(":");
        zzju adUserData = "null".equals(parts[1]) ? zzju.UNINITIALIZED : zzju.valueOf(parts[1]);
        return new DmaConsentSettings(consent(adUserData), Integer.parseInt(parts[0]), "null".equals(parts[2]) ? null : Boolean.valueOf(parts[2]), "null".equals(parts[3]) ? null : parts[3]);
    }

    public static DmaConsentSettings fromBundle(int source, Bundle bundle) {
        return new DmaConsentSettings(ConsentSettings.read(bundle, zzjw.AD_USER_DATA), source, null, null);
    }

    public static Boolean getAllowPersonalizedAds(Bundle bundle) {
        Object value = bundle.get("allow_personalized_ads");
        return value == null ? null : Boolean.valueOf(value.toString());
    }

    @Override
    public String toString() {
        return encoded;
    }
}
