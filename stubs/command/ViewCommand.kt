// Stand-in for androidx.core's AccessibilityViewCommand: handleViewAction = perform.
package command

import android.view.View

interface ViewCommand {
    fun handleViewAction(view: View): Boolean
}
