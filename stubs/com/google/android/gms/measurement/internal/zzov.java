// Stand-in for a measurement internal: a trigger URI with its source and time.
package com.google.android.gms.measurement.internal;

public final class zzov {
    public int source;
    public long timestamp;
    /** The URI. */
    public Object uri;
}
