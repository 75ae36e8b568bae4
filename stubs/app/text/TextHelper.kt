// Stand-in for an emoji text-view helper (R8-merged): the text view it serves.
package app.text

import android.widget.TextView

class TextHelper(@JvmField val view: TextView)
