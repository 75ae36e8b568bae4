/*
 * Spinner listener that copies the chosen item's text into activity.profile's birth time zone;
 * clearing the selection leaves the stored zone as it was.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import au.com.evnelia.asta.app.InputActivity;

/**
 * Selection listener of the profile editor: mode 3 (the only one in this copy) stores the chosen
 * time zone in the profile.
 */
public final class TimeZoneSelectionListener implements AdapterView.OnItemSelectedListener {
    public final InputActivity activity;
    public final int mode;

    public TimeZoneSelectionListener(InputActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString() is stored as is; TimeZone.getTimeZone later turns an unknown ID
        // into GMT.
        activity.profile.setBirthTimeZone(parent.getItemAtPosition(position).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
