/*
 * Writes a GlobalMetrics as one field, storageMetrics, under a descriptor whose Protobuf number 1
 * is fixed in an unmodifiable map when the class loads.
 */
package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a GlobalMetrics, whose single field storageMetrics goes out under descriptor number 1.
 */
public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        ProtobufImpl storageMetricsTag = new ProtobufImpl(1);
        HashMap storageMetricsProperties = new HashMap<>();
        storageMetricsProperties.put(Protobuf.class, storageMetricsTag);
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", Collections.unmodifiableMap(new HashMap<>(storageMetricsProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Other types throw ClassCastException. A null value throws when storageMetrics is read,
        // so nothing is added.
        GlobalMetrics metrics = (GlobalMetrics) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(storageMetricsDescriptor, metrics.storageMetrics);
    }
}
