package app.ui;

import java.util.Date;

/**
 * Receives the chosen date; when the time is skipped, its hour is 09:00.
 */
public interface DateSelectionListener {

    /**
     * Called with the selected date and time.
     * @param date
     *            - DATE
     */
    void onDateSelected(Date date);
}
