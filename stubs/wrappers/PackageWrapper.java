// Stand-in for a Play services internal: the package manager wrapper (Wrappers.packageManager).
package wrappers;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageWrapper {
    public static PackageManagerWrapper of(Context context) {
        return Wrappers.packageManager(context);
    }
}
