package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.a_2 by writing its fields a, b, c and d under the window, logSourceMetrics,
 * globalMetrics and appNamespace descriptors, numbered 1 to 4.
 */
public final class ClientMetricsEncoder implements m7.c_2 {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final m7.b_2 windowDescriptor;
    public static final m7.b_2 logSourceMetricsDescriptor;
    public static final m7.b_2 globalMetricsDescriptor;
    public static final m7.b_2 appNamespaceDescriptor;

    static {
        // Each number goes into a copied, unmodifiable map under p7.c_2.class, so later changes to
        // the local map cannot reach the descriptor.
        p7.a_2 windowTag = new p7.a_2(1);
        HashMap windowProperties = new HashMap<>();
        windowProperties.put(p7.c_2.class, windowTag);
        windowDescriptor = new m7.b_2("window", Collections.unmodifiableMap(new HashMap<>(windowProperties)));
        p7.a_2 logSourceMetricsTag = new p7.a_2(2);
        HashMap logSourceMetricsProperties = new HashMap<>();
        logSourceMetricsProperties.put(p7.c_2.class, logSourceMetricsTag);
        logSourceMetricsDescriptor = new m7.b_2("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(logSourceMetricsProperties)));
        p7.a_2 globalMetricsTag = new p7.a_2(3);
        HashMap globalMetricsProperties = new HashMap<>();
        globalMetricsProperties.put(p7.c_2.class, globalMetricsTag);
        globalMetricsDescriptor = new m7.b_2("globalMetrics", Collections.unmodifiableMap(new HashMap<>(globalMetricsProperties)));
        p7.a_2 appNamespaceTag = new p7.a_2(4);
        HashMap appNamespaceProperties = new HashMap<>();
        appNamespaceProperties.put(p7.c_2.class, appNamespaceTag);
        appNamespaceDescriptor = new m7.b_2("appNamespace", Collections.unmodifiableMap(new HashMap<>(appNamespaceProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Any other value or context type throws ClassCastException. A null value fails on the
        // first field read.
        q3.a_2 metrics = (q3.a_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        encoderContext.g(windowDescriptor, metrics.a);
        encoderContext.g(logSourceMetricsDescriptor, metrics.b);
        encoderContext.g(globalMetricsDescriptor, metrics.c);
        encoderContext.g(appNamespaceDescriptor, metrics.d);
    }
}
