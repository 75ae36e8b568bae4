/*
 * A ViewGroup that draws another view in that view's place, hiding the original through transition
 * visibility and leaving its own visibility alone. Attaching to a window tags the original with
 * this ghost, registers the pre-draw listener and hides the original; detaching undoes all three.
 * onDraw renders the original through the stored matrix. setVisibility passes the ghost's state on
 * to the original only while this ghost holds the tag.
 */
package app.ghostview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;

import au.com.evnelia.asta.app.R;

/**
 * Draws another view in its place. While attached, the original is kept at transition visibility
 * INVISIBLE (4) and tagged with this ghost.
 */
public final class GhostView extends ViewGroup implements GhostViewHandle {
    public static final int DEFAULT_INDEX = 0;
    public final View view;
    public ViewGroup overlayParent;
    public View reservedView;
    public int lastVisibility;
    public Matrix matrix;
    public final GhostPreDrawListener preDrawListener;

    public GhostView(View view) {
        super(view.getContext());
        this.preDrawListener = new GhostPreDrawListener(this, 0);
        this.view = view;
        // ViewGroups skip onDraw by default, and clearing this flag makes onDraw run.
        setWillNotDraw(false);
        // This lets the drawn original extend past the ghost's own bounds without being clipped.
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Teardown reverses onAttachedToWindow. Clearing the tag means a later setVisibility on
        // this ghost no longer touches the original.
        view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        GhostViewUtils.setTransitionVisibility(view, View.VISIBLE);
        view.setTag(R.id.ghost_view, null);
        // The parent is invalidated so the original, now visible again, gets redrawn there.
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Z is enabled only for this draw and switched off again at the end.
        CanvasUtils.enableZ(canvas, true);
        // Until a matrix is assigned this passes null, which resets the canvas to identity.
        canvas.setMatrix(this.matrix);
        // Briefly make the hidden original visible so it can be drawn here, then hide it again.
        GhostViewUtils.setTransitionVisibility(view, View.VISIBLE);
        view.invalidate();
        GhostViewUtils.setTransitionVisibility(view, View.INVISIBLE);
        // drawChild is handed the original, which this ghost never adds as one of its own
        // children.
        drawChild(canvas, view, getDrawingTime());
        CanvasUtils.enableZ(canvas, false);
    }

    /**
     * Empty, because the ghost places no children of its own.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override // android.view.View
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only the ghost registered on the original may change its visibility. Any other ghost
        // leaves it alone.
        if (view.getTag(R.id.ghost_view) != this) {
            return;
        }
        // While the ghost is VISIBLE (0) the original is hidden as INVISIBLE (4). Any other value,
        // INVISIBLE or GONE, shows the original again (0).
        int transitionVisibility = View.INVISIBLE;
        if (visibility != View.VISIBLE) {
            transitionVisibility = View.VISIBLE;
        }
        GhostViewUtils.setTransitionVisibility(view, transitionVisibility);
    }

    @Override
    public final void attach(ViewGroup viewGroup, View view) {
        // The pre-draw listener ends this view's transition on the next frame.
        this.overlayParent = viewGroup;
        this.reservedView = view;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tag is set first so setVisibility recognises this ghost.
        view.setTag(R.id.ghost_view, this);
        view.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        // Hiding through transition visibility leaves the original's own visibility value
        // untouched. onDetachedFromWindow sets it back to VISIBLE.
        GhostViewUtils.setTransitionVisibility(view, View.INVISIBLE);
        if (view.getParent() != null) {
            ((View) view.getParent()).invalidate();
        }
    }
}
