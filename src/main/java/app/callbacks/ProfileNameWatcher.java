/*
 * Text watcher that, after each edit, writes the field's whole text into activity.profile; the two
 * earlier callbacks do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import au.com.evnelia.asta.app.InputActivity;

/**
 * Text watcher of the profile editor: mode 2 (the only one in this copy) keeps the profile's name
 * in step with its field.
 */
public final class ProfileNameWatcher implements TextWatcher {
    public final InputActivity activity;
    public final int mode;

    public ProfileNameWatcher(InputActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text is read rather than the changed range, so typing, pasting and deleting all
        // agree, and an empty field gives an empty name.
        activity.profile.setName(s.toString());
    }
}
