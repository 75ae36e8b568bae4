/*
 * Runs on a worker thread to load settings and chart state into the activity. If the stored
 * snapshot is missing, or its date differs from the settings' created date, it calls p3_2.q with
 * both. After a successful load it can pause, then posts the callback to the UI thread with the
 * outcome. The activity's settings and loader fields are written here, off the UI thread, before
 * the callback that reads them is posted.
 */
package app.callbacks;

import au.com.evnelia.asta.app.PrastaraActivity;
import app.ui.AppTelemetry;
import app.ui.GuardedCallback;

import com.google.android.gms.internal.measurement.p3_2;
import app.astro.KakshyaSnapshot;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DataLoadTask implements Callable {

  public final boolean delayed;

  public final PrastaraActivity activity;

  public final GuardedCallback callback;

  public DataLoadTask(PrastaraActivity activity, boolean delayed, GuardedCallback callback) {
    this.activity = activity;
    this.delayed = delayed;
    this.callback = callback;
  }

  @Override
  public final Object call() {
    boolean success = true;

    try {
      activity.settings = AppTelemetry.getConfig(false, true);
      KakshyaSnapshot snapshot = (activity.loader = AppTelemetry.getChartState(false, true)).aspects;
      if (snapshot == null || !activity.settings.createdDate.equals((Date) snapshot.date)) {
        p3_2.q(activity.settings, activity.loader);
      }
    } catch (Exception e) {
      // Any exception from either load or from p3_2.q is logged and turns the result into a
      // failure.
      AppTelemetry.logException(e, "PIR_oR");
      success = false;
    }

    // The pause only follows a successful load
    if (success && delayed) {
      try {
        // An interrupted sleep only shortens the pause; the callback is still posted.
        Thread.sleep(800L);
      } catch (InterruptedException e) {
        // ignore
      } catch (Exception e) {
        AppTelemetry.logException(e, "PIR_oR");
      }
    }
    // The flag must be set before posting so the callback sees this run's outcome.
    callback.success = success;
    activity.runOnUiThread(callback);
    return null;
  }
}
