// Stand-in for AppCompat's ToolbarActionBar: its decor toolbar and window callback.
package actionbar

import android.view.Window
import androidx.appcompat.widget.Toolbar

class ToolbarActionHost(@JvmField val decorToolbar: DecorToolbar, @JvmField val windowCallback: Window.Callback) {

    /** Stand-in for AppCompat's ToolbarWidgetWrapper: the toolbar it wraps. */
    class DecorToolbar(@JvmField val toolbar: Toolbar)
}
