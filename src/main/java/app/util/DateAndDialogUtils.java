/*
 * Stateless helpers: Calendar-based date shifting, US-locale date text and HTML fragments, a
 * single-choice ListView for dialogs, and an already completed PendingTask. A new formatter is
 * built on each call.
 */
package app.util;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.tasks.PendingTask;

/**
 * Date arithmetic and texts, and small dialog helpers.
 */
public abstract class DateAndDialogUtils {

    /**
     * A fixed 86,400,000 ms, so a day lengthened or shortened by a daylight-saving change still
     * counts as this length.
     */
    public static final double DAY_MILLIS = 24 * 60 * 60 * 1000.0;

    /** A copy of the date with amount added to the calendar field. */
    public static Date addToDate(Date date, int calendarField, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar clamps an invalid day, so adding one MONTH from the 31st into a 30-day month
        // lands on the 30th. The input Date is left unchanged.
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }

    public static CharSequence formatDay(Date date) {
        // Locale.US keeps month names in English whatever the device locale.
        return new SimpleDateFormat("d MMM yyyy", Locale.US).format(date);
    }

    public static String formatDateTimeHtml(Date date) {
        // hh is the 12-hour clock padded to two digits, and aa is the AM/PM marker.
        return "<b>" + formatDay(date) + "</b> " + new SimpleDateFormat("hh:mm aa", Locale.US).format(date);
    }

    public static String formatDaysHtml(double days) {
        // Rounds to one decimal, so 2.75 days prints as 2.8, in bold.
        return String.format(Locale.US, "<b>%.1f</b> days", days);
    }

    /** Days from start to end. */
    public static double daysBetween(Date end, Date start) {
        // Negative when end comes before start, and 36 hours apart gives 1.5.
        return (end.getTime() - start.getTime()) / DAY_MILLIS;
    }

    public static CharSequence htmlText(Context context, int textRes) {
        return Html.fromHtml(context.getString(textRes));
    }

    /** A single-choice list of the items, for a dialog. */
    public static View singleChoiceList(Context context, CharSequence[] items, int checked,
                         AdapterView.OnItemClickListener listener, int itemLayout) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(context, itemLayout, items));
        // This must follow setChoiceMode, because ListView ignores checks while the choice mode is
        // none.
        list.setItemChecked(checked, true);
        list.setOnItemClickListener(listener);
        return list;
    }

    /** A task already finished with the result. */
    public static PendingTask finishedTask(Void result) {
        // Never fails: getException is null, and both listener methods return this without calling
        // or storing the listener.
        return new PendingTask<Void>() {
            @Override public Exception getException() { return null; }
            @Override public Void getResult() { return result; }
            @Override public PendingTask<Void> addOnFailureListener(Executor executor, Object listener) { return this; }
            @Override public PendingTask<Void> addOnSuccessListener(Executor executor, Object listener) { return this; }
        };
    }
}
