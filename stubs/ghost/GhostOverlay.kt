// Stand-in for the transition library's GhostView interface: setVisibility and reserveEndViewTransition.
package ghost

import android.view.View
import android.view.ViewGroup

interface GhostOverlay {
    fun setVisibility(visibility: Int)
    fun onViewAttached(view: ViewGroup, child: View)
}
