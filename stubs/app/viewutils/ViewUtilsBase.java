// Stand-in for androidx.transition's ViewUtilsApi19/21: view frame, alpha and visibility setters for API 21.
package app.viewutils;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtilsBase {
    /** id: the merged class's id, which changes nothing here. */
    public ViewUtilsBase(int id) {
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        try {
            Method setFrame = View.class.getDeclaredMethod("setFrame", int.class, int.class, int.class, int.class);
            setFrame.setAccessible(true);
            setFrame.invoke(view, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public void setTransitionVisibility(View view, int visibility) {
        try {
            // The visibility bits of mViewFlags are 0x0C.
            Field flags = View.class.getDeclaredField("mViewFlags");
            flags.setAccessible(true);
            flags.setInt(view, visibility | (flags.getInt(view) & ~0x0C));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
