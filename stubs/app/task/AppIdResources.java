// Stand-in for a measurement internal: app ids read from string resources.
package app.task;

import android.content.Context;

public final class AppIdResources {
    public static String getGoogleAppId(Context context, String resourcesPackage) {
        int id = context.getResources().getIdentifier("google_app_id", "string", resourcesPackage == null || resourcesPackage.isEmpty() ? getResourcePackageName(context) : resourcesPackage);
        return id == 0 ? null : context.getResources().getString(id);
    }

    public static String getResourcePackageName(Context context) {
        return context.getPackageName();
    }
}
