// Stand-in for android.util.Property subclasses of androidx.transition (ViewUtils' CLIP_BOUNDS and TRANSITION_ALPHA).
package app.property;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import app.ghostview.GhostViewUtils;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewProperty extends Property {
    /** 14: the view's transition alpha (Float); 15: its clip bounds (Rect). */
    public final int mode;

    public ViewProperty(int mode, Class type, String name) {
        super(type, name);
        this.mode = mode;
    }

    @Override
    public Object get(Object view) {
        return mode == 14 ? (Object) ((View) view).getTransitionAlpha() : ((View) view).getClipBounds();
    }

    @Override
    public void set(Object view, Object value) {
        if (mode == 14) GhostViewUtils.setTransitionAlpha((View) view, (Float) value);
        else ((View) view).setClipBounds((Rect) value);
    }
}
