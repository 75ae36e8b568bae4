/*
 * Dialog button listener whose type decides the action: report a false result to one of two
 * download callbacks, open the system screen that lets this app install unknown packages, or
 * schedule a fresh timing layout. It ignores which button was pressed, so one instance per button
 * is needed when buttons must act differently.
 */
package app.startup;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import au.com.evnelia.asta.app.TimingActivity;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import app.callbacks.TimingClickListener;
import app.callbacks.TimingLayoutTask;
import app.download.DownloadCallback;
import app.download.DownloadCallback2;

/** Use for dialog click events */
public final class ClickHandler implements DialogInterface.OnClickListener {
  /**
   * type fixes what parent must be: 0 DownloadCallback2, 1 DownloadCallback, 2 DownloadActivity,
   * anything else TimingClickListener.
   */
  public final int type;
  public final Object parent;

  /**
   * Arguments are parent first, then type; the pairing set out for type must hold or the cast in
   * onClick fails.
   */
  public ClickHandler(final Object parent, final int type) {
    this.type = type;
    this.parent = parent;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (type) {
      case 1: {
        ((DownloadCallback) parent).onResult(false);
      } break;
      case 2: {
        final DownloadActivity activity = (DownloadActivity) parent;
        final ActivityResultLauncher<Intent> requester = activity.settingsLauncher;
        // That settings action only exists from API 26, so on older devices, or when
        // settingsLauncher is null, the click does nothing.
        if (requester != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          final Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
          // The "package:" URI makes the settings screen open for this app rather than a list of
          // every app.
          intent.setData(Uri.parse("package:" + activity.getPackageName()));
          requester.launch(intent);
        }
      } break;
      default: {
        final TimingActivity activity = ((TimingClickListener) parent).activity;
        // Re-runs the timing layout after a 2000 ms delay on the FAB.
        activity.getFab().postDelayed(new TimingLayoutTask(activity, 1), 2000L);
      } break;
      case 0:
        ((DownloadCallback2) parent).onResult(false);
        break;
    }
  }
}
