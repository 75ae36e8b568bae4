// Stand-in for a measurement internal: a compiled-in rollout flag, fully rolled out in this build.
package com.google.android.gms.internal.measurement;

public final class CompiledRolloutFlag {
    public static boolean enabled() {
        return true;
    }
}
