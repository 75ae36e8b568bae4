// Stand-in for an emoji text-view helper: the text view it serves.
package app.text

import android.widget.TextView

class TextHelper(@JvmField val view: TextView)
