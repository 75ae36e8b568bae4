package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.d_2, with field a as logSource under number 1 and field b as logEventDropped under
 * number 2.
 */
public final class LogSourceMetricsEncoder implements m7.c_2 {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    public static final m7.b_2 logSourceDescriptor;
    public static final m7.b_2 logEventDroppedDescriptor;

    static {
        p7.a_2 logSourceTag = new p7.a_2(1);
        HashMap logSourceProperties = new HashMap<>();
        logSourceProperties.put(p7.c_2.class, logSourceTag);
        logSourceDescriptor = new m7.b_2("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)));
        p7.a_2 logEventDroppedTag = new p7.a_2(2);
        HashMap logEventDroppedProperties = new HashMap<>();
        logEventDroppedProperties.put(p7.c_2.class, logEventDroppedTag);
        logEventDroppedDescriptor = new m7.b_2("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Casts throw ClassCastException on any other type. A null value fails when metrics.a is
        // read.
        q3.d_2 metrics = (q3.d_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        encoderContext.g(logSourceDescriptor, metrics.a);
        encoderContext.g(logEventDroppedDescriptor, metrics.b);
    }
}
