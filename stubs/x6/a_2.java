// Stand-in for Crashlytics' AnalyticsEventLogger (R8-renamed): i = logEvent(params).
package x6;

import android.os.Bundle;

public interface a_2 {
    void i(Bundle params);
}
