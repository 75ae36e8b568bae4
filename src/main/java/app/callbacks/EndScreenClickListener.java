/*
 * Click listener for the end screens' buttons: mode 4 starts AstaActivity and then finishes the
 * current screen, while every other mode only finishes it.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import au.com.evnelia.asta.app.AstaActivity;

/**
 * Buttons of the end screens: mode 4 restarts the main screen (error screen), mode 5 closes the
 * screen (exit screen).
 */
public final class EndScreenClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int mode;

    public EndScreenClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 4) {
            activity.startActivity(new Intent(activity, AstaActivity.class));
        }
        // finish() runs for every mode, after any restart has been requested.
        activity.finish();
    }
}
