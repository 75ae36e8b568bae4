// Stand-in for Crashlytics' AnalyticsEventLogger: logEvent(params).
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
