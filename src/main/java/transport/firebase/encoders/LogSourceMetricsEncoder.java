/*
 * Writes a LogSourceMetrics through the encoder context as two fields, each under a descriptor
 * made once at class load. Each descriptor carries its Protobuf number in an unmodifiable copy of
 * a one-entry map. logSource is added before logEventDropped, and the single stateless instance is
 * shared.
 */
package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a LogSourceMetrics, with field logSource under number 1 and field logEventDropped under
 * number 2.
 */
public final class LogSourceMetricsEncoder implements ObjectEncoder {
    public static final LogSourceMetricsEncoder INSTANCE = new LogSourceMetricsEncoder();
    public static final FieldDescriptor logSourceDescriptor;
    public static final FieldDescriptor logEventDroppedDescriptor;

    static {
        // The number is stored under Protobuf.class, and a copy of the map is wrapped, so the
        // descriptor cannot change later.
        ProtobufImpl logSourceTag = new ProtobufImpl(1);
        HashMap logSourceProperties = new HashMap<>();
        logSourceProperties.put(Protobuf.class, logSourceTag);
        logSourceDescriptor = new FieldDescriptor("logSource", Collections.unmodifiableMap(new HashMap<>(logSourceProperties)));
        ProtobufImpl logEventDroppedTag = new ProtobufImpl(2);
        HashMap logEventDroppedProperties = new HashMap<>();
        logEventDroppedProperties.put(Protobuf.class, logEventDroppedTag);
        logEventDroppedDescriptor = new FieldDescriptor("logEventDropped", Collections.unmodifiableMap(new HashMap<>(logEventDroppedProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Casts throw ClassCastException on any other type. A null value fails when metrics.logSource is
        // read.
        LogSourceMetrics metrics = (LogSourceMetrics) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The second value is passed on as it is, and how its contents are written depends on the
        // context.
        encoderContext.add(logSourceDescriptor, metrics.logSource);
        encoderContext.add(logEventDroppedDescriptor, metrics.logEventDropped);
    }
}
