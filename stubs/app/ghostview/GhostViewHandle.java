// Stand-in for androidx.transition's GhostView interface: a ghost that ends a reserved view transition.
package app.ghostview;

import android.view.View;
import android.view.ViewGroup;

public interface GhostViewHandle {
    /** Reserves ending the transition of view in viewGroup (reserveEndViewTransition). */
    void attach(ViewGroup viewGroup, View view);
}
