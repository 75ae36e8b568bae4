/*
 * Reports whether a package is installed by asking the package manager for its info and treating
 * NameNotFoundException as not installed.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageUtils {

    /** Whether the package manager knows the package. */
    public static boolean checkInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
