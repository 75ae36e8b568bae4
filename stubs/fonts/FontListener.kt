// Stand-in for androidx.core's font-ready callback (ResourcesCompat.FontCallback hop).
package fonts

import android.graphics.Typeface

interface FontListener {
    fun onFontReady(typeface: Typeface)
}
