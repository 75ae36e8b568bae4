// Stand-in for a measurement internal: a consent type.
package com.google.android.gms.measurement.internal;

public enum zzjw {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
