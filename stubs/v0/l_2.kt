// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 19 provider (package-private there) of a compat provider.
package v0

import android.view.accessibility.AccessibilityNodeProvider

open class l_2(@JvmField val compat: Any) : AccessibilityNodeProvider()
