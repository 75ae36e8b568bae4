// Stand-in for Material's CollapsingTextHelper: its typeface setters (reporting whether the typeface
// changed) and recalculate(force).
package app.typeface

import android.graphics.Typeface

abstract class CollapsingTextHelper {
    abstract fun setCollapsedTypefaceInternal(typeface: Typeface?): Boolean
    abstract fun setExpandedTypefaceInternal(typeface: Typeface?): Boolean
    abstract fun recalculate(force: Boolean)
}
