// Stand-in for androidx.core's ContentInfoCompat API 31 helpers: create a platform ContentInfo.Builder and set its flags, extras and link.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo

object ContentInfoBuilderApi31 {
    @JvmStatic
    fun createBuilder(clip: ClipData, source: Int) = ContentInfo.Builder(clip, source)

    @JvmStatic
    fun setFlags(builder: ContentInfo.Builder, flags: Int) {
        builder.setFlags(flags)
    }

    @JvmStatic
    fun setExtras(builder: ContentInfo.Builder, extras: Bundle) {
        builder.setExtras(extras)
    }

    @JvmStatic
    fun setLinkUri(builder: ContentInfo.Builder, linkUri: Uri) {
        builder.setLinkUri(linkUri)
    }
}
