/*
 * Routes view operations to one ViewUtilsBase instance, chosen by SDK level when the class first
 * loads. Each static method hands its arguments to impl unchanged. The two ViewProperty constants
 * name clip bounds as a Rect and translation alpha as a Float.
 */
package app.ghostview;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import app.property.ViewProperty;
import app.viewutils.ViewUtilsBase;

/**
 * Static facade whose implementation is chosen once, by API level, in the static initializer.
 */
public abstract class GhostViewUtils {
    /**
     * impl is public and mutable, so assigning it replaces the implementation for every later
     * call.
     */
    public static ViewUtilsBase impl;
    public static final ViewProperty CLIP_BOUNDS = new ViewProperty(15, Rect.class, "clipBounds");
    public static final ViewProperty TRANSLATION_ALPHA = new ViewProperty(14, Float.class, "translationAlpha");

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(view, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, float alpha) {
        impl.setTransitionAlpha(view, alpha);
    }

    public static void setTransitionVisibility(View view, int visibility) {
        impl.setTransitionVisibility(view, visibility);
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // Thresholds are checked from newest to oldest. Devices below API 22 fall back to
        // ViewUtilsBase.
        if (sdkInt >= Build.VERSION_CODES.Q) {
            // For example, API 30 takes this branch, API 23 to 28 the second, and API 22 the
            // third.
            impl = new ViewUtilsApi29(7);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            impl = new ViewUtilsApi23(7);
        } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            impl = new ViewUtilsApi22(7);
        } else {
            impl = new ViewUtilsBase(7);
        }
    }
}
