// Stand-in for androidx.core's ContentInfoCompat, built around its platform holder.
package androidx.core.view

import contentinfo.ContentInfoHolder

class PlatformContentInfoCompat(@JvmField val compat: ContentInfoHolder)
