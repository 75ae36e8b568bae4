// Stand-in for a measurement internal: the scion interface behind AppMeasurement (zzil).
package app.task;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AnalyticsApi {
    void sendEvent(String eventCode, String msg, Bundle payload);
    void open(String screenName);
    void logEvent(String category, String action, Bundle payload);
    void put(Bundle bundle);
    int getLimit(String str);
    List getEntries(String realm, String query);
    Map getValues(String printIfNotNull, String prefix, boolean flag);
    void close(String code);
    long nextId();
    String getPrimaryText();
    String getSecondaryText();
    String getTertiaryText();
    String getQuaternaryText();
}
