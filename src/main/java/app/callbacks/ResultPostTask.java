/*
 * Reports failure by clearing the callback's success flag and posting the callback to the
 * activity's UI thread. Mode 0 and every other mode do exactly the same thing.
 */
package app.callbacks;

import au.com.evnelia.asta.app.PrastaraActivity;
import app.ui.GuardedCallback;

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
    switch (mode) {
      case 0:
        {
          callback.success = false;
          activity.runOnUiThread(callback);
          break;
        }
      default:
        {
          callback.success = false;
          activity.runOnUiThread(callback);
        }
    }
  }
}
