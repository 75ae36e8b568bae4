// Stand-in for androidx.core's InputContentInfoCompat base impl: the content URI, its description and link.
package app.task

import android.content.ClipDescription
import android.net.Uri

class ContentInfoFallback(
    @JvmField val contentUri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?,
)
