/*
 * Click handler for the drawer's dialog buttons; kind alone picks the action, so which button was
 * pressed does not change what happens.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.prefs.PreferenceStore;
import app.startup.CancelHandler;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;

import java.util.HashSet;

/**
 * Drawer dialog buttons: 0 writes the feedback mail, 1 drops it (as cancelling the dialog does),
 * 2 deletes every saved profile.
 */
public final class DialogAction implements DialogInterface.OnClickListener {

    public final AstaActivity activity;
    public final int kind;

    public DialogAction(AstaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // ACTION_SENDTO with a bare mailto: URI lets only mail apps answer, and no
                // recipient is filled in.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // createChooser asks the user to pick a mail app every time, even when a default
                // is set.
                activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.str_fb_msg_title)));
                break;
            case 1:
                new CancelHandler(activity, 3).onCancel(dialog);
                break;
            // Any kind other than 0 and 1 lands here; an empty set replaces every saved profile at
            // once before the toast confirms it.
            default:
                PreferenceStore.putStringSet(new HashSet<>());
                UiUtils.showToastFromResources(activity, R.string.str_toast_success,
                        R.string.str_hui_profile_deleted, Toast.LENGTH_SHORT);
        }
    }
}
