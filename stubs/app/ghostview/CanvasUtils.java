// Stand-in for androidx.transition's package-private CanvasUtils: switches Z reordering of a canvas on or off.
package app.ghostview;

import android.graphics.Canvas;
import android.os.Build;

public final class CanvasUtils {
    public static void enableZ(Canvas canvas, boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (enable) canvas.enableZ(); else canvas.disableZ();
            return;
        }
        // Before API 29 the same switch is the hidden reorder/inorder barrier.
        try {
            java.lang.reflect.Method barrier = Canvas.class.getDeclaredMethod(enable ? "insertReorderBarrier" : "insertInorderBarrier");
            barrier.setAccessible(true);
            barrier.invoke(canvas);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
