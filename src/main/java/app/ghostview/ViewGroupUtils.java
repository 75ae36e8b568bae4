package app.ghostview;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public abstract class ViewGroupUtils {
    /**
     * The one-argument ViewGroup.getChildDrawingOrder is public only from API 29; below it the
     * protected two-argument form is called by reflection.
     */
    public static int childDrawingOrder(ViewGroup viewGroup, int index) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return viewGroup.getChildDrawingOrder(index);
        try {
            Method method = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", int.class, int.class);
            method.setAccessible(true);
            return (Integer) method.invoke(viewGroup, viewGroup.getChildCount(), index);
        } catch (Exception e) {
            return index;
        }
    }

    /**
     * ViewGroup.suppressLayout is public only from API 29.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
