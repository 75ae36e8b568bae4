/*
 * A dialog click listener whose onClick only reads BaseActivity.NO_FLAG into a local variable.
 */
package app.callbacks;

import android.content.DialogInterface;

import au.com.evnelia.asta.app.BaseActivity;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final int dialogId = BaseActivity.NO_FLAG;
    }
}
