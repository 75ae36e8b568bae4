// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 26 provider (package-private there).
package compat

class AccessibilityNodeProviderApi26(compat: Any) : AccessibilityNodeProviderApi19(compat)
