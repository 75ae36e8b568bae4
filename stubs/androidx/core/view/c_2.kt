// Stand-in for androidx.core's ContentInfoCompat API 31 helpers: g builds, o/q/p set flags/extras/link.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object c_2 {
    @JvmStatic
    fun g(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun o(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun q(builder: ContentInfo.Builder, extras: Bundle) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun p(builder: ContentInfo.Builder, linkUri: Uri) {
        builder.setLinkUri(linkUri)
    }
}
