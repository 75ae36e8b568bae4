/*
 * Opens the birth data pickers for the input screen: mode 0 a date dialog, mode 1 a 24-hour time
 * dialog, and any other mode the map screen for the birth place. Both dialogs start from the
 * profile's stored values and pass their picker to a DialogClickHandler on Set. Nothing here
 * reacts to picker changes before Set is pressed, and Cancel has no listener, so it only closes
 * the dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import app.startup.DialogClickHandler;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.InputActivity;
import au.com.evnelia.asta.app.MapActivity;
import au.com.evnelia.asta.app.R;

public final class PickerClickListener implements View.OnClickListener {
  public final int mode;
  public final InputActivity activity;

  public PickerClickListener(InputActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
    case 0: {
      View layout = activity.getLayoutInflater()
          .inflate(R.layout.control_datepicker, null);
      // The divider helper runs on the inflated layout before the dialog exists, and the unused
      // time option row is hidden.
      UiUtils.hideDatePickerDividers(layout);
      DatePicker picker = layout.findViewById(R.id.id_date_picker);
      layout.findViewById(R.id.id_time_option)
          .setVisibility(View.GONE);
      picker.setMinDate(-11044944000000L);
      picker.setMaxDate(14232153600000L);
      picker.init(
          activity.profile.getBirthDate().getYear(),
          activity.profile.getBirthDate().getMonth(),
          activity.profile.getBirthDate().getDay(),
          null
      );
      // Shows spinners only, without the calendar grid.
      picker.setCalendarViewShown(false);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
      // Handler mode 1 is passed for the date picker; the time dialog passes 2.
      builder.setPositiveButton(R.string.str_set, new DialogClickHandler(activity, picker, 1));
      builder.setNegativeButton(R.string.str_cancel, null);
      TextView title = UiUtils.createDialogTitle(R.string.str_ia_enter_bdate, R.layout.control_dialog_title, activity);
      builder.setCustomTitle(title);
      builder.setView(layout);
      AlertDialog dialog = builder.create();
      Window window = dialog.getWindow();
      // A transparent window background means only the layout's own background shows; the time
      // dialog keeps the default.
      if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.show();
      // Called after show(), since an AlertDialog creates its button views only when shown.
      UiUtils.padButtonPanel(dialog);
      break;
    }
    case 1: {
      View layout = activity.getLayoutInflater()
          .inflate(R.layout.control_timepicker, null);
      UiUtils.hideTimePickerDividers(layout);
      TimePicker picker = layout.findViewById(R.id.id_time_picker);
      picker.setCurrentHour(activity.profile.getBirthTime().getHour());
      picker.setCurrentMinute(activity.profile.getBirthTime().getMinute());
      picker.setIs24HourView(true);
      AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeDialog);
      builder.setNegativeButton(R.string.str_cancel, null);
      builder.setPositiveButton(R.string.str_set, new DialogClickHandler(activity, picker, 2));
      TextView title = UiUtils.createDialogTitle(R.string.str_ia_enter_btime, R.layout.control_dialog_title, activity);
      builder.setCustomTitle(title);
      builder.setView(layout);
      AlertDialog dialog = builder.create();

      dialog.show();
      UiUtils.padButtonPanel(dialog);
      break;
    }
    default: {
      Intent intent = new Intent(activity, MapActivity.class);
      intent.putExtra("rq_p_lg", activity.profile.getBirthPlace().getLongitude());
      intent.putExtra("rq_p_lt", activity.profile.getBirthPlace().getLatitude());
      // The current birth coordinates go under the same keys the map screen returns them in. The
      // result comes back to the input activity with request code 234.
      activity.startActivityForResult(intent, 234);
    }
    }
  }
}
