// Stand-in for androidx.core's InputContentInfoCompat API 25 impl: the platform InputContentInfo.
package app.content

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

class ContentInfoImpl(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(contentUri, description, linkUri)
}
