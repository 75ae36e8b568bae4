// Stand-in for androidx.core's AccessibilityViewCommand as R8 merged it: handleViewAction = perform.
package command

import android.view.View

interface ViewCommand {
    fun handleViewAction(view: View): Boolean
}
