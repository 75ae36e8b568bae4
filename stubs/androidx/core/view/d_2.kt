// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat: a = build, j = setFlags, e = setExtras, i = setLinkUri.
package androidx.core.view

import android.net.Uri
import android.os.Bundle

interface d_2 {
    fun a(): g_2
    fun j(flags: Int)
    fun e(extras: Bundle)
    fun i(linkUri: Uri)
}
