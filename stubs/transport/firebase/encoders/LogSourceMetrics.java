// Stand-in for datatransport's LogSourceMetrics.
package transport.firebase.encoders;

import java.util.List;

/**
 * Plain public fields.
 */
public final class LogSourceMetrics {
    public String logSource;
    public List<LogEventDropped> logEventDropped;
}
