/*
 * Writes a TimeWindow's two millisecond values as numbered fields through the encoder context,
 * start first and then end. Both descriptors are built once when the class loads.
 */
package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a TimeWindow as startMs (number 1) and endMs (number 2). Both go through add(long).
 */
public final class TimeWindowEncoder implements ObjectEncoder {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final FieldDescriptor startMsDescriptor;
    public static final FieldDescriptor endMsDescriptor;

    static {
        ProtobufImpl startMsTag = new ProtobufImpl(1);
        HashMap startMsProperties = new HashMap<>();
        startMsProperties.put(Protobuf.class, startMsTag);
        startMsDescriptor = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)));
        ProtobufImpl endMsTag = new ProtobufImpl(2);
        HashMap endMsProperties = new HashMap<>();
        endMsProperties.put(Protobuf.class, endMsTag);
        endMsDescriptor = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Other types throw ClassCastException. A null value fails when startMs is read, before
        // either field is added.
        TimeWindow timeWindow = (TimeWindow) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // Both values are written as they are. Nothing here checks that startMs is no later than
        // endMs.
        encoderContext.add(startMsDescriptor, timeWindow.startMs);
        encoderContext.add(endMsDescriptor, timeWindow.endMs);
    }
}
