/*
 * Static helpers used by the activities. p and q take chart settings, and showDateDialog shows a
 * date picker set to a given date with a checkbox for skipping the time of day, passing the result
 * to DateTimePickerListener.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.errors.ConfigException;
import app.ui.DateSelectionListener;
import app.ui.DateTimePickerListener;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.R;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The chart engine's entry points, the startup gate and the as-of date dialog.
 */
public abstract class p3_2 {

    /**
     * Stand-in for the chart engine, which is not rebuilt: every result rests on the hidden label
     * tables of R.raw.asta_data, which this build cannot read.
     */
    public static ChartReadiness p(ChartSettings settings) throws ConfigException {
        throw new ConfigException(new UnsupportedOperationException(
                "The chart engine needs the hidden label data of R.raw.asta_data"));
    }

    /** Stand-in for the engine's update of a chart to settings.createdDate; see p. */
    public static void q(ChartSettings settings, ChartReadiness readiness) throws ConfigException {
        p(settings);
    }

    /** The startup gate: the code holds no condition for it. */
    public static boolean m(Activity activity) {
        return false;
    }

    /**
     * The date dialog; its button hands the date (and, unless the time of day is skipped, a time
     * from a second dialog) to the callback.
     */
    public static void showDateDialog(Activity activity, Date date, DateSelectionListener callback,
                                      int dateTitleRes, int timeTitleRes) {
        // Inflated with no parent because AlertDialog.setView attaches the view.
        View view = activity.getLayoutInflater().inflate(R.layout.control_datepicker, null);
        UiUtils.hideDatePickerDividers(view);
        // The calendar fields come from the given date in the default time zone; a null date fails
        // in setTime.
        GregorianCalendar initial = new GregorianCalendar();
        initial.setTime(date);
        DatePicker datePicker = view.findViewById(R.id.id_date_picker);
        // Calendar months and DatePicker months both count from 0, so MONTH passes straight
        // through: March is 2 in both.
        datePicker.updateDate(initial.get(GregorianCalendar.YEAR),
                initial.get(GregorianCalendar.MONTH), initial.get(GregorianCalendar.DATE));
        // The checkbox starts from the stored preference, which reads as false when it was never
        // set.
        boolean skipTime = activity.getSharedPreferences(
                activity.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .getBoolean("var_skip_time_of_day", false);
        CheckBox checkBox = view.findViewById(R.id.id_time_option);
        checkBox.setChecked(skipTime);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppThemeDialog)
                .setCustomTitle(UiUtils.createDialogTitle(dateTitleRes,
                        R.layout.control_dialog_title, activity))
                .setView(view)
                .setPositiveButton(R.string.str_ok, new DateTimePickerListener(checkBox, skipTime,
                        datePicker, (AppCompatActivity) activity, callback, timeTitleRes, initial))
                .setNegativeButton(R.string.str_cancel, null)
                .create();
        dialog.show();
        // Called after show, when the button panel exists.
        UiUtils.padButtonPanel(dialog);
    }
}
