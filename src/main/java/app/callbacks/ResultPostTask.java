package app.callbacks;

import au.com.evnelia.asta.app.PrastaraActivity;
import app.ui2.GuardedCallback;

/**
 * Both modes post the callback to the UI thread with success false; mode changes nothing.
 */
public final class ResultPostTask implements Runnable {

  public final int mode;

  public final PrastaraActivity activity;

  public final GuardedCallback callback;

  public ResultPostTask(PrastaraActivity activity, GuardedCallback callback, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.callback = callback;
  }

  @Override
  public final void run() {
    PrastaraActivity activity = this.activity;
    switch (mode) {
      case 0:
        {
          final boolean status = false;
          callback.success = status;
          activity.runOnUiThread(callback);
          break;
        }
      default:
        {
          final boolean status = false;
          callback.success = status;
          activity.runOnUiThread(callback);
        }
    }
  }
}
