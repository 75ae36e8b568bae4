// Stand-in for a Play services internal: instant-app check (InstantApps).
package wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

public final class DeviceChecks {
    public static boolean isInstantApp(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
