// Stand-in for Play services' DeferredLifecycleHelper: the delegate, the steps waiting for it and the saved state.
package app.lifecycle

import android.os.Bundle
import java.util.LinkedList

class DeferredHelper {
    @JvmField
    var lifecycleDelegate: DelegateHandle? = null
    @JvmField
    val pendingActions = LinkedList<PendingAction>()
    @JvmField
    var savedState: Bundle? = null
}
