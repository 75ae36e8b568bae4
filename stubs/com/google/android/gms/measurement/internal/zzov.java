// Stand-in for a measurement internal: a trigger URI with its source and time.
package com.google.android.gms.measurement.internal;

public final class zzov {
    public int r;
    public long q;
    /** The URI. */
    public Object c;
}
