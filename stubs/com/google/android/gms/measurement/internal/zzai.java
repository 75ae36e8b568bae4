// Stand-in for a measurement internal: a conditional user property.
package com.google.android.gms.measurement.internal;

public final class zzai {
    public String c;
    public Property r;

    public static final class Property {
        public String name;
        public Object value;

        public Object a() {
            return value;
        }
    }
}
