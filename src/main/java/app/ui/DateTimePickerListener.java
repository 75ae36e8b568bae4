/*
 * Handles confirmation of the date dialog. It saves the "skip time of day" checkbox when its state
 * has changed, and builds a local-time calendar from the chosen date. If the time is skipped, the
 * callback gets that date at 09:00 right away. If not, a 24-hour time picker dialog opens, preset
 * from initialTime, and its Set button hands the calendar, picker and callback to
 * DialogClickHandler.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.module.AstaApplication;

import app.callbacks.DialogClickHandler;


import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class DateTimePickerListener implements DialogInterface.OnClickListener {

  public final CheckBox checkBox;
  public final boolean initialChecked;
  public final DatePicker datePicker;
  public final AppCompatActivity activity;
  public final DateSelectionListener callback;
  public final int titleResId;
  public final GregorianCalendar initialTime;

  public DateTimePickerListener(CheckBox checkBox, boolean initialChecked,
                                DatePicker datePicker, AppCompatActivity activity,
                                DateSelectionListener callback, int titleResId,
                                GregorianCalendar initialTime) {
    this.checkBox = checkBox;
    this.initialChecked = initialChecked;
    this.datePicker = datePicker;
    this.activity = activity;
    this.callback = callback;
    this.titleResId = titleResId;
    this.initialTime = initialTime;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A checked box means the time of day is skipped.
    final boolean timeMissing = checkBox.isChecked();
    if (timeMissing != initialChecked) {
      Context context = AstaApplication.appContext;
      // commit() writes the preference synchronously before the dialogs continue.
      context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
          .edit()
          .putBoolean("var_skip_time_of_day", timeMissing)
          .commit();
    }

    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getDefault());
    // clear() zeroes every field, so minutes, seconds and milliseconds stay 0. DatePicker months
    // are 0-based, like Calendar.MONTH.
    calendar.clear();
    calendar.set(GregorianCalendar.YEAR, datePicker.getYear());
    calendar.set(GregorianCalendar.MONTH, datePicker.getMonth());
    calendar.set(GregorianCalendar.DATE, datePicker.getDayOfMonth());
    // Hour 9 is the default. It is what the callback gets when the time is skipped.
    calendar.set(GregorianCalendar.HOUR_OF_DAY, 9);

    if (!timeMissing) {
      View timeView = activity.getLayoutInflater().inflate(R.layout.control_timepicker, null);
      UiUtils.hideTimePickerDividers(timeView);

      TimePicker timePicker = timeView.findViewById(R.id.id_time_picker);
      timePicker.setCurrentHour(initialTime.get(GregorianCalendar.HOUR_OF_DAY));
      timePicker.setCurrentMinute(initialTime.get(GregorianCalendar.MINUTE));
      timePicker.setIs24HourView(Boolean.TRUE);

      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
      builder.setPositiveButton(R.string.str_set,
          new DialogClickHandler(calendar, timePicker, callback));
      builder.setNegativeButton(R.string.str_cancel, null);

      TextView title = UiUtils.createDialogTitle(titleResId, R.layout.control_dialog_title, activity);
      builder.setCustomTitle(title);
      builder.setView(timeView);

      AlertDialog alertDialog = builder.create();
      alertDialog.show();
      // Called after show(), since an AlertDialog creates its button views only when it is shown.
      UiUtils.padButtonPanel(alertDialog);
    } else {
      callback.onDateSelected(calendar.getTime());
    }
  }
}
