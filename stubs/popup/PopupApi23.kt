// Stand-in for androidx.core's PopupWindowCompat.Api23Impl (package-private there): the API 23 setters.
package popup

import android.widget.PopupWindow

object PopupApi23 {
    @JvmStatic
    fun setOverlapAnchor(popupWindow: PopupWindow, overlapAnchor: Boolean) {
        popupWindow.overlapAnchor = overlapAnchor
    }

    @JvmStatic
    fun setWindowLayoutType(popupWindow: PopupWindow, layoutType: Int) {
        popupWindow.windowLayoutType = layoutType
    }
}
