// Stand-in for a merged class: the measurement trigger-URI future callback (h = onFailure, l = its success step,
// r_2 = the frontend, q = the trigger), the "package added" callback of the Play services updating dialog (kind 6),
// and an edit-text helper.
package n2

import android.app.Dialog
import android.util.Log
import android.widget.EditText
import com.google.android.gms.common.api.internal.zabw

open class c_2 : zabw {
    @JvmField
    var r_2: Any? = null
    @JvmField
    var q: Any? = null
    private val dialog: Dialog?

    constructor(owner: Any?, dialog: Dialog, kind: Int, flag: Boolean) {
        this.dialog = dialog
    }

    constructor(text: EditText) {
        dialog = null
        q = text
    }

    /** Play services is installed again: the updating dialog goes. */
    override fun zaa() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    open fun h(failure: Throwable?) {
        Log.w("FA", "registerTriggerAsync failed with throwable", failure)
    }

    open fun l() {
    }
}
