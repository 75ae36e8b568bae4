// Stand-in for Crashlytics' AnalyticsEventLogger, in a one-argument form: logEvent(params) logs one event.
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
