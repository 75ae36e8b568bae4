package app.drawer;

import android.content.DialogInterface;

import app.dialogs.DialogAction;

import au.com.evnelia.asta.app.AstaActivity;

/**
 * Cancel of a drawer dialog (kind 3, feedback): as its "not now" button.
 */
public final class ActivityAction implements DialogInterface.OnCancelListener {

    public final AstaActivity activity;
    public final int kind;

    public ActivityAction(AstaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        new DialogAction(activity, 1).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
