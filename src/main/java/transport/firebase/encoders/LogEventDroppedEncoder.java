package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a LogEventDropped using numbers 1 and 3. Number 2 is not used, so nothing is written under it.
 */
public final class LogEventDroppedEncoder implements ObjectEncoder {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        ProtobufImpl eventsDroppedCountTag = new ProtobufImpl(1);
        HashMap eventsDroppedCountProperties = new HashMap<>();
        eventsDroppedCountProperties.put(Protobuf.class, eventsDroppedCountTag);
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedCountProperties)));
        ProtobufImpl reasonTag = new ProtobufImpl(3);
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(Protobuf.class, reasonTag);
        reasonDescriptor = new FieldDescriptor("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        LogEventDropped dropped = (LogEventDropped) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The count is passed to add(long) and the reason to add(Object). A null value fails here, on the first
        // field read.
        encoderContext.add(eventsDroppedCountDescriptor, dropped.eventsDroppedCount);
        encoderContext.add(reasonDescriptor, dropped.reason);
    }
}
