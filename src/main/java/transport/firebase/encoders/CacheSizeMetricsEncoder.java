package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.e_2, with the current cache size under number 1 and the maximum under number 2.
 * Both are passed to d.
 */
public final class CacheSizeMetricsEncoder implements m7.c_2 {
    public static final CacheSizeMetricsEncoder INSTANCE = new CacheSizeMetricsEncoder();
    public static final m7.b_2 currentCacheSizeBytesDescriptor;
    public static final m7.b_2 maxCacheSizeBytesDescriptor;

    static {
        p7.a_2 currentCacheSizeBytesTag = new p7.a_2(1);
        HashMap currentCacheSizeBytesProperties = new HashMap<>();
        currentCacheSizeBytesProperties.put(p7.c_2.class, currentCacheSizeBytesTag);
        currentCacheSizeBytesDescriptor = new m7.b_2("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentCacheSizeBytesProperties)));
        p7.a_2 maxCacheSizeBytesTag = new p7.a_2(2);
        HashMap maxCacheSizeBytesProperties = new HashMap<>();
        maxCacheSizeBytesProperties.put(p7.c_2.class, maxCacheSizeBytesTag);
        maxCacheSizeBytesDescriptor = new m7.b_2("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxCacheSizeBytesProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Other value or context types throw ClassCastException. A null value fails on reading
        // metrics.a, before anything is written.
        q3.e_2 metrics = (q3.e_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        encoderContext.d(currentCacheSizeBytesDescriptor, metrics.a);
        encoderContext.d(maxCacheSizeBytesDescriptor, metrics.b);
    }
}
