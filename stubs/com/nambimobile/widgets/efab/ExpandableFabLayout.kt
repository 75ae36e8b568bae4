// Stand-in for the expandable-fab library's ExpandableFabLayout (not served): the layout holding the expandable FAB.
package com.nambimobile.widgets.efab

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

class ExpandableFabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs)
