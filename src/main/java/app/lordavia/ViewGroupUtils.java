package app.lordavia;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int childDrawingOrder(ViewGroup viewGroup, int index) {
        return viewGroup.getChildDrawingOrder(index);
    }

    /**
     * ViewGroup.suppressLayout is public only from API 29.
     */
    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }
}
