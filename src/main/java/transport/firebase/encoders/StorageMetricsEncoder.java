package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.b_2, whose single field a goes out under descriptor number 1.
 */
public final class StorageMetricsEncoder implements m7.c_2 {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final m7.b_2 storageMetricsDescriptor;

    static {
        p7.a_2 storageMetricsTag = new p7.a_2(1);
        HashMap storageMetricsProperties = new HashMap<>();
        storageMetricsProperties.put(p7.c_2.class, storageMetricsTag);
        storageMetricsDescriptor = new m7.b_2("storageMetrics", Collections.unmodifiableMap(new HashMap<>(storageMetricsProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // A value of another type throws ClassCastException. A null value fails when a is read.
        q3.b_2 metrics = (q3.b_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        encoderContext.g(storageMetricsDescriptor, metrics.a);
    }
}
