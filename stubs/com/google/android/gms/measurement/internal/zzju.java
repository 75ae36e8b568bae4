// Stand-in for a measurement internal: a consent status, with its one-character code.
package com.google.android.gms.measurement.internal;

public enum zzju {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    zzju(char code) {
        this.code = code;
    }
}
