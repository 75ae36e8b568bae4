// Stand-in for a measurement internal: a compiled-in rollout flag, fully rolled out in this build.
package com.google.android.gms.internal.measurement;

public final class x7_2 {
    public static boolean b() {
        return true;
    }
}
