package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a StorageMetrics, with the current cache size under number 1 and the maximum under number 2.
 * Both are passed to add.
 */
public final class CacheSizeMetricsEncoder implements ObjectEncoder {
    public static final CacheSizeMetricsEncoder INSTANCE = new CacheSizeMetricsEncoder();
    public static final FieldDescriptor currentCacheSizeBytesDescriptor;
    public static final FieldDescriptor maxCacheSizeBytesDescriptor;

    static {
        ProtobufImpl currentCacheSizeBytesTag = new ProtobufImpl(1);
        HashMap currentCacheSizeBytesProperties = new HashMap<>();
        currentCacheSizeBytesProperties.put(Protobuf.class, currentCacheSizeBytesTag);
        currentCacheSizeBytesDescriptor = new FieldDescriptor("currentCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(currentCacheSizeBytesProperties)));
        ProtobufImpl maxCacheSizeBytesTag = new ProtobufImpl(2);
        HashMap maxCacheSizeBytesProperties = new HashMap<>();
        maxCacheSizeBytesProperties.put(Protobuf.class, maxCacheSizeBytesTag);
        maxCacheSizeBytesDescriptor = new FieldDescriptor("maxCacheSizeBytes", Collections.unmodifiableMap(new HashMap<>(maxCacheSizeBytesProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Other value or context types throw ClassCastException. A null value fails on reading
        // metrics.currentCacheSizeBytes, before anything is written.
        StorageMetrics metrics = (StorageMetrics) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        encoderContext.add(currentCacheSizeBytesDescriptor, metrics.currentCacheSizeBytes);
        encoderContext.add(maxCacheSizeBytesDescriptor, metrics.maxCacheSizeBytes);
    }
}
