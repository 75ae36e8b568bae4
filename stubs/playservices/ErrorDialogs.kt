// Stand-in for GoogleApiAvailability's error-dialog helper: shows an error dialog in a dialog fragment under a tag.
package playservices

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ErrorDialogFragment
import com.google.android.gms.common.SupportErrorDialogFragment

object ErrorDialogs {
    @JvmStatic
    fun showDialogFragment(activity: Activity, dialog: Dialog, tag: String, listener: LifecycleHelper) {
        if (activity is FragmentActivity) {
            SupportErrorDialogFragment.newInstance(dialog, listener).show(activity.supportFragmentManager, tag)
        } else {
            ErrorDialogFragment.newInstance(dialog, listener).show(activity.fragmentManager, tag)
        }
    }
}
