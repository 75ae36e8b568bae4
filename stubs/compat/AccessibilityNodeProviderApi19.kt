// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 19 provider (package-private there) of a compat provider.
package compat

import android.view.accessibility.AccessibilityNodeProvider

/**
 * Forwards no calls to compat, unlike the androidx provider.
 */
open class AccessibilityNodeProviderApi19(@JvmField val compat: Any) : AccessibilityNodeProvider()
