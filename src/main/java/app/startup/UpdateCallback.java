/*
 * Receives the result of a background update check. An error is sent to telemetry under a fixed
 * tag. Otherwise, a remote version code above 180 schedules UpdateRunnable type 1 on the UI thread
 * to show the update dialog. The same class also holds helpers that read splash-screen theme
 * attributes and switch the activity to its post-splash theme.
 */
package app.startup;

import android.content.res.Resources;
import android.util.TypedValue;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.exception.VersionInfoException;

import app.ui.AppTelemetry;
import app.ui.ResultCallback;

public class UpdateCallback implements ResultCallback {

  public final AstaActivity activity;

  public void applySplashTheme() {
    final Resources.Theme theme = activity.getTheme();
    final TypedValue typedValue = new TypedValue();
    theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
    if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
      theme.getDrawable(typedValue.resourceId);
    }
    theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true);
    applyPostSplashTheme(theme, typedValue);
  }

  /**
   * Switches theme only when the attribute resolves to a non-zero resource id; 0 means no resource
   * is set, so the current theme is kept.
   */
  public void applyPostSplashTheme(final Resources.Theme theme, final TypedValue typedValue) {
    if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
      final int postSplashScreenTheme = typedValue.resourceId;
      if (postSplashScreenTheme != 0) {
        activity.setTheme(postSplashScreenTheme);
      }
    }
  }

  public UpdateCallback(final AstaActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    // The caller must pass an UpdateCheckResult, otherwise the cast throws.
    final UpdateCheckResult updateResult = (UpdateCheckResult) result;
    final VersionInfoException exception = updateResult.error;

    // With no error, a remote version code of 181 shows the dialog, while 180 or lower does
    // nothing. runOnUiThread keeps dialog creation on the main thread whichever thread delivers
    // the result.
    if (exception != null) AppTelemetry.reportCrash(exception, "US_iUA");
    else if (updateResult.versionInfo.getVersionCode() > 180) activity.runOnUiThread(new UpdateRunnable(activity, 1));
  }
}
