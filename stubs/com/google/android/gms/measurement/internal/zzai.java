// Stand-in for a measurement internal: a conditional user property.
package com.google.android.gms.measurement.internal;

public final class zzai {
    public String appId;
    public Property property;

    public static final class Property {
        public String name;
        public Object value;

        public Object getValue() {
            return value;
        }
    }
}
