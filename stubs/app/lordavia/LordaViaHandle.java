// Stand-in for androidx.transition's GhostView interface: a ghost that ends a reserved view transition.
package app.lordavia;

import android.view.View;
import android.view.ViewGroup;

public interface LordaViaHandle {
    /** Reserves ending the transition of view in viewGroup (reserveEndViewTransition). */
    void attach(ViewGroup viewGroup, View view);
}
