// Stand-in for a measurement internal: what the runtime is started with.
package app.task;

import com.google.android.gms.internal.measurement.zzdh;

public final class RuntimeConfig {
    public zzdh initializationParams;
    public long moduleVersion;
}
