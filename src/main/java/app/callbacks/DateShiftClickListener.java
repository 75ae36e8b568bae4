/*
 * Moves the chart screen's date by five hours when a control is tapped. Mode 0 moves it forward
 * and any other mode moves it back.
 */
package app.callbacks;

import android.view.View;

import au.com.evnelia.asta.app.PrastaraActivity;

import app.util.DateAndDialogUtils;

import java.util.Calendar;
import java.util.Date;

public final class DateShiftClickListener implements View.OnClickListener {

    public final int mode;
    public final PrastaraActivity activity;
    /**
     * The date is captured at construction, so every tap shifts from this same base and not from
     * the activity's current date.
     */
    public final Date date;

    public DateShiftClickListener(PrastaraActivity prastaraActivity, Date date, int mode) {
        super();
        this.mode = mode;
        activity = prastaraActivity;
        this.date = date;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // For example, a base of 10:00 gives 15:00 here, and 05:00 in the default branch.
                activity.setDate(DateAndDialogUtils.addToDate(date, Calendar.HOUR, 5));
                return;
            }
            default: {
                activity.setDate(DateAndDialogUtils.addToDate(date, Calendar.HOUR, -5));
                return;
            }
        }
    }

}
