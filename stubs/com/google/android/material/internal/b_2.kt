// Stand-in for Material's CollapsingTextHelper: n/l = set collapsed/expanded typeface, i = recalculate(force).
package com.google.android.material.internal

import android.graphics.Typeface

abstract class b_2 {
    abstract fun n(typeface: Typeface?): Boolean
    abstract fun l(typeface: Typeface?): Boolean
    abstract fun i(force: Boolean)
}
