// Stand-in for a class of three roles: the measurement trigger-URI future callback (onFailure, its success step,
// the frontend and the trigger), the "package added" callback of the Play services updating dialog (kind 6),
// and an edit-text helper (the text in triggerOrText).
package playservices

import android.app.Dialog
import android.util.Log
import android.widget.EditText
import com.google.android.gms.common.api.internal.zabw

open class TriggerAndUpdateCallback : zabw {
    @JvmField
    var frontend: Any? = null
    @JvmField
    var triggerOrText: Any? = null
    private val dialog: Dialog?

    constructor(owner: Any?, dialog: Dialog, kind: Int, flag: Boolean) {
        this.dialog = dialog
    }

    constructor(text: EditText) {
        dialog = null
        triggerOrText = text
    }

    /** Play services is installed again: the updating dialog goes. */
    override fun zaa() {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    open fun onFailure(failure: Throwable?) {
        Log.w("FA", "registerTriggerAsync failed with throwable", failure)
    }

    open fun onSuccess() {
    }
}
