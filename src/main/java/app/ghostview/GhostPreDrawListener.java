/*
 * Pre-draw listener that, by mode, either finishes a ghost view's pending overlay transition or
 * forces a CoordinatorLayout to lay out again. Both branches return true, so the frame still
 * draws. In mode 0 it invalidates the ghost view for the next animation frame. Once both
 * overlayParent and reservedView are set, it ends the view transition on that parent, invalidates
 * the parent and clears both fields, so this cleanup happens only once per pairing.
 */
package app.ghostview;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class GhostPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final ViewGroup target;

    public GhostPreDrawListener(ViewGroup viewGroup, int mode) {
        this.mode = mode;
        this.target = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                GhostView ghostView = (GhostView) this.target;
                ghostView.postInvalidateOnAnimation();
                ViewGroup viewGroup = ghostView.overlayParent;
                if (viewGroup != null) {
                    View view = ghostView.reservedView;
                    if (view != null) {
                        viewGroup.endViewTransition(view);
                        ghostView.overlayParent.postInvalidateOnAnimation();
                        ghostView.overlayParent = null;
                        ghostView.reservedView = null;
                    }
                }
                return true;
            default:
                ((CoordinatorLayout) this.target).requestLayout();
                return true;
        }
    }
}
