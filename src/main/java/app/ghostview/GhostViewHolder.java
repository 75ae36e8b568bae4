/*
 * A FrameLayout placed in a parent's overlay to hold ghost views, with the parent tagged to point
 * at it. attached must be true before any child is added, or onViewAdded throws. When the last
 * child leaves, the holder clears the parent's tag, removes itself from the overlay and resets
 * attached to false.
 */
package app.ghostview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import au.com.evnelia.asta.app.R;

import java.util.ArrayList;

/**
 * Overlay container for ghost views. Children can be added only while attached.
 */
public final class GhostViewHolder extends FrameLayout {
    public boolean attached;
    public ViewGroup parent;
    public static final int NO_STATE = 0;

    public GhostViewHolder(Context context) {
        super(context);
    }

    /**
     * The parent is recursed into before the view is added, so the list runs root first, from the
     * topmost ViewGroup ancestor down to the view itself.
     */
    public static void collectAncestors(View view, ArrayList<View> ancestors) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            collectAncestors((View) parent, ancestors);
        }
        // Each call appends after all its ancestors, so for view V inside B inside A the list is
        // A, B, V. A parent that is not a ViewGroup ends the recursion.
        ancestors.add(view);
    }

    @Override // android.view.ViewGroup
    public final void onViewAdded(View view) {
        if (this.attached) {
            super.onViewAdded(view);
            return;
        }
        throw new IllegalStateException("This GhostViewHolder is detached!");
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // The removed child may still be counted at this point. The holder removes itself when
        // that child is the last one, or when none remain.
        if ((getChildCount() == 1 && getChildAt(0) == view) || getChildCount() == 0) {
            // parent must be set before the last child is removed, since it is dereferenced here.
            this.parent.setTag(R.id.ghost_view_holder, null);
            this.parent.getOverlay().remove(this);
            this.attached = false;
        }
    }
}
