// Stand-in for androidx's font callback (ResourcesCompat.FontCallback): l = onFontRetrieved.
package l0

import android.graphics.Typeface

interface b_2 {
    fun l(typeface: Typeface)
}
