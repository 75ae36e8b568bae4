// Stand-in for a renamed measurement internal: a consent status.
package com.google.android.gms.measurement.internal;

public enum zzju {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
