// Stand-in for datatransport's ClientMetrics.
package transport.firebase.encoders;

import java.util.List;

/**
 * Plain public fields; no builder.
 */
public final class ClientMetrics {
    public TimeWindow window;
    public List<LogSourceMetrics> logSourceMetrics;
    public GlobalMetrics globalMetrics;
    public String appNamespace;
}
