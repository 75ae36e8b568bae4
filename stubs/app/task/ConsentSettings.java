// Stand-in for a measurement internal: storage consents with the source that set them.
package app.task;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjw;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public final class ConsentSettings {
    public final Map<zzjw, zzju> consents;
    public final int source;

    public ConsentSettings(EnumMap<zzjw, zzju> consents, int source) {
        this.consents = consents;
        this.source = source;
    }

    public ConsentSettings(int source) {
        this(new EnumMap<>(zzjw.class), source);
    }

    /** A lower source number takes precedence, so it may replace an equal or higher one. */
    public static boolean canOverride(int source, int storedSource) {
        return source <= storedSource;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(read(bundle, zzjw.AD_STORAGE, zzjw.ANALYTICS_STORAGE), source);
    }

    /** Reads "granted" / "denied" under each type's lower-case name; anything else is UNINITIALIZED. */
    static EnumMap<zzjw, zzju> read(Bundle bundle, zzjw... types) {
        EnumMap<zzjw, zzju> consents = new EnumMap<>(zzjw.class);
        for (zzjw type : types) {
            String value = bundle.getString(type.name().toLowerCase(Locale.ROOT));
            consents.put(type, "granted".equals(value) ? zzju.GRANTED : "denied".equals(value) ? zzju.DENIED : zzju.UNINITIALIZED);
        }
        return consents;
    }

    /** Only an explicit denial withholds consent. */
    public boolean isGranted(zzjw type) {
        return consents.get(type) != zzju.DENIED;
    }
}
