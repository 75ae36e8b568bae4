// Stand-in for Crashlytics' AnalyticsEventLogger: i = logEvent(params).
package x6;

import android.os.Bundle;

public interface a_2 {
    void i(Bundle params);
}
