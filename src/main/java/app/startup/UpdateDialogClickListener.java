/*
 * Handles the update dialog's buttons. Type 0, the Yes button, selects the entry for the running
 * app, sets the shared state and opens DownloadActivity. Any other type, used for No, schedules
 * UpdateRunnable type 2, which shows the same toast as cancelling the dialog.
 */
package app.startup;

import android.content.DialogInterface;
import android.content.Intent;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.common.updater.activity.DownloadActivity;

/** Use for update dialog button clicks */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
  public final int type;
  public final UpdateRunnable parent;

  public UpdateDialogClickListener(final UpdateRunnable parent, final int type) {
    this.type = type;
    this.parent = parent;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    switch (type) {
      default: {
        final AstaActivity activity = parent.activity;
        activity.runOnUiThread(new UpdateRunnable(activity, 2));
      } break;
      case 0: {
        final AstaActivity activity = parent.activity;
        // The Intent below carries no extras, so the app to download reaches DownloadActivity only
        // through these static fields, and they must be set before startActivity. keyForPackage
        // throws if the running package matches no configured app.
        AppRegistry.currentApp = AppRegistry.findApp(AppRegistry.keyForPackage(activity), activity);
        AppRegistry.state = 4;
        activity.startActivity(new Intent(activity, DownloadActivity.class));
      } break;
    }
  }
}
