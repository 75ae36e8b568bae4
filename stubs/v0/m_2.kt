// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 26 provider (package-private there).
package v0

import app.delegate.DelegatingHandler

class m_2(compat: DelegatingHandler) : l_2(compat)
