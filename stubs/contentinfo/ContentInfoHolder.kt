// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl: the platform ContentInfo it wraps.
package contentinfo

import android.view.ContentInfo

class ContentInfoHolder(@JvmField val info: ContentInfo)
