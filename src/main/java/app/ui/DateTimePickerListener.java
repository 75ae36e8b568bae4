package app.ui;

import android.app.Activity;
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

import app.ui2.UiUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Handles the date dialog's button. It either delivers the date directly or first opens a time
 * dialog.
 */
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
  public final void onClick(DialogInterface dialogInterface, int i) {
    final boolean timeMissing = checkBox.isChecked();
    // The preference is written only when the checkbox changed from its initial state. commit()
    // writes it synchronously.
    if (timeMissing != initialChecked) {
      Context context = AstaApplication.appContext;
      context.getSharedPreferences(context.getString(R.string.preference_file_key), 0)
          .edit()
          .putBoolean("var_skip_time_of_day", timeMissing)
          .commit();
    }

    GregorianCalendar calendar = new GregorianCalendar(TimeZone.getDefault());
    // clear() zeroes the time fields, so minutes, seconds and milliseconds are 0 rather than the
    // current moment.
    calendar.clear();
    calendar.set(GregorianCalendar.YEAR, datePicker.getYear());
    // DatePicker months are 0-based like Calendar.MONTH, so no conversion is needed.
    calendar.set(GregorianCalendar.MONTH, datePicker.getMonth());
    calendar.set(GregorianCalendar.DATE, datePicker.getDayOfMonth());
    // This is the default hour when the time of day is skipped. For example, picking 3 March gives
    // 3 March 09:00 local time.
    calendar.set(GregorianCalendar.HOUR_OF_DAY, 9);
    final DateSelectionListener dateSelectionListener = this.callback;

    if (!timeMissing) {
      final Activity ctx = this.activity;

      View vm = ctx.getLayoutInflater().inflate(R.layout.control_timepicker, null);
      UiUtils.hideTimePickerDividers(vm);

      TimePicker timePicker = (TimePicker) vm.findViewById(R.id.id_time_picker);
      // The time picker starts from initialTime, not from the calendar built above.
      Calendar cal = this.initialTime;
      timePicker.setCurrentHour(cal.get(GregorianCalendar.HOUR_OF_DAY));
      timePicker.setCurrentMinute(cal.get(GregorianCalendar.MINUTE));
      timePicker.setIs24HourView(Boolean.TRUE);

      AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.AppThemeDialog);
      builder.setPositiveButton(R.string.str_set,
          new DialogClickHandler(calendar, timePicker, dateSelectionListener));
      // Cancel has no handler, so the callback is not invoked.
      builder.setNegativeButton(R.string.str_cancel, null);

      TextView tv = UiUtils.createDialogTitle(titleResId, R.layout.control_dialog_title, ctx);
      builder.setCustomTitle(tv);
      builder.setView(vm);

      AlertDialog alertDialog = builder.create();
      alertDialog.show();
      UiUtils.padButtonPanel(alertDialog);
    } else {
      dateSelectionListener.onDateSelected(calendar.getTime());
    }
  }
}
