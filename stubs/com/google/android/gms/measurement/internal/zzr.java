// Stand-in for a measurement internal: the app info sent with service requests.
package com.google.android.gms.measurement.internal;

public final class zzr {
    public final String appId;

    public zzr(String appId) {
        this.appId = appId;
    }
}
