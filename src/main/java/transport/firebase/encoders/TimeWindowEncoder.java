package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.f_2 as startMs (number 1) and endMs (number 2). Both go through d.
 */
public final class TimeWindowEncoder implements m7.c_2 {
    public static final TimeWindowEncoder INSTANCE = new TimeWindowEncoder();
    public static final m7.b_2 startMsDescriptor;
    public static final m7.b_2 endMsDescriptor;

    static {
        p7.a_2 startMsTag = new p7.a_2(1);
        HashMap startMsProperties = new HashMap<>();
        startMsProperties.put(p7.c_2.class, startMsTag);
        startMsDescriptor = new m7.b_2("startMs", Collections.unmodifiableMap(new HashMap<>(startMsProperties)));
        p7.a_2 endMsTag = new p7.a_2(2);
        HashMap endMsProperties = new HashMap<>();
        endMsProperties.put(p7.c_2.class, endMsTag);
        endMsDescriptor = new m7.b_2("endMs", Collections.unmodifiableMap(new HashMap<>(endMsProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        // Start is always written before end. A wrong value or context type throws
        // ClassCastException.
        q3.f_2 timeWindow = (q3.f_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        encoderContext.d(startMsDescriptor, timeWindow.a);
        encoderContext.d(endMsDescriptor, timeWindow.b);
    }
}
