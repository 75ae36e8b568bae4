/*
 * Dialog positive-button listener with three uses. For type 0 it launches DownloadActivity's
 * permission request with the one string given. For types 1 and 2 it copies a DatePicker's or
 * TimePicker's values into the InputActivity profile's birth date or time, then refreshes the
 * form. The two constructors fill the fields in opposite roles: for type 0, host holds the string
 * and view holds the activity.
 */
package app.startup;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import au.com.evnelia.asta.app.InputActivity;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import java.util.Collections;

/** Use for dialog click events */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
  public final int type;
  public final Object host;
  /**
   * Typed as KeyEvent.Callback because both a picker View and a DownloadActivity implement it, so
   * the field can hold either.
   */
  public final KeyEvent.Callback view;

  /**
   * type must be 1 with a DatePicker or any value other than 0 with a TimePicker; 0 is set only by
   * the other constructor.
   */
  public DialogClickHandler(final InputActivity host, final FrameLayout view, final int type) {
    this.type = type;
    this.host = host;
    this.view = view;
  }

  public DialogClickHandler(final DownloadActivity host, final String apkPath) {
    this.type = 0;
    view = host;
    this.host = apkPath;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (type) {
      case 0: {
        DownloadActivity activity = (DownloadActivity) view;
        // Wraps the single string held in host in a String[] for the launcher.
        activity.permissionLauncher.launch(Collections.singletonList((String) host).toArray(new String[0]));
      } break;
      case 1: {
        InputActivity activity = (InputActivity) host;
        // DatePicker months count from zero, so January is stored as 0; the values pass through
        // unchanged.
        activity.profile.getBirthDate()
            .setYear(((DatePicker) view).getYear());
        activity.profile.getBirthDate()
            .setMonth(((DatePicker) view).getMonth());
        activity.profile.getBirthDate()
            .setDay(((DatePicker) view).getDayOfMonth());
        // Runs only after all fields are set, so the form shows the complete new value.
        activity.populateFields();
      } break;
      default: {
        InputActivity activity = (InputActivity) host;
        activity.profile.getBirthTime()
            .setHour(((TimePicker) view).getCurrentHour());
        activity.profile.getBirthTime()
            .setMinute(((TimePicker) view).getCurrentMinute());
        activity.populateFields();
      } break;
    }
  }
}
