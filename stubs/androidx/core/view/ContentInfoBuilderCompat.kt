// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (not public in the served androidx.core).
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface ContentInfoBuilderCompat {
    fun build(): PlatformContentInfoCompat
    fun setFlags(flags: Int)
    fun setExtras(extras: Bundle)
    fun setLinkUri(linkUri: Uri)
}
