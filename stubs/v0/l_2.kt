// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 19 provider (package-private there): forwards to the compat provider.
package v0

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import app.delegate.DelegatingHandler

open class l_2(@JvmField val compat: DelegatingHandler) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.getSpec(virtualViewId)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) =
        compat.onRequestResult(virtualViewId, action, arguments)

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.getSpecFor(focus)?.unwrap()
}
