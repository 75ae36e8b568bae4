// Stand-in for GoogleApiAvailability: e shows an error dialog in a dialog fragment under a tag.
package c4

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ErrorDialogFragment
import com.google.android.gms.common.SupportErrorDialogFragment
import d4.k_2

object d_2 {
    @JvmStatic
    fun e(activity: Activity, dialog: Dialog, tag: String, listener: k_2) {
        if (activity is FragmentActivity) {
            SupportErrorDialogFragment.newInstance(dialog, listener).show(activity.supportFragmentManager, tag)
        } else {
            ErrorDialogFragment.newInstance(dialog, listener).show(activity.fragmentManager, tag)
        }
    }
}
