// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 26 provider (package-private there).
package v0

class m_2(compat: Any) : l_2(compat)
