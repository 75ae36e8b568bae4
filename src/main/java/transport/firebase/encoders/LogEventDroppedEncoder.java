package transport.firebase.encoders;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * Encodes a q3.c_2 using numbers 1 and 3. Number 2 is not used, so nothing is written under it.
 */
public final class LogEventDroppedEncoder implements m7.c_2 {
    public static final LogEventDroppedEncoder INSTANCE = new LogEventDroppedEncoder();
    public static final m7.b_2 eventsDroppedCountDescriptor;
    public static final m7.b_2 reasonDescriptor;

    static {
        p7.a_2 eventsDroppedCountTag = new p7.a_2(1);
        HashMap eventsDroppedCountProperties = new HashMap<>();
        eventsDroppedCountProperties.put(p7.c_2.class, eventsDroppedCountTag);
        eventsDroppedCountDescriptor = new m7.b_2("eventsDroppedCount", Collections.unmodifiableMap(new HashMap<>(eventsDroppedCountProperties)));
        p7.a_2 reasonTag = new p7.a_2(3);
        HashMap reasonProperties = new HashMap<>();
        reasonProperties.put(p7.c_2.class, reasonTag);
        reasonDescriptor = new m7.b_2("reason", Collections.unmodifiableMap(new HashMap<>(reasonProperties)));
    }

    @Override
    public final void a(Object value, Object context) throws IOException {
        q3.c_2 dropped = (q3.c_2) value;
        m7.d_2 encoderContext = (m7.d_2) context;
        // The count is passed to d and the reason to g. A null value fails here, on the first
        // field read.
        encoderContext.d(eventsDroppedCountDescriptor, dropped.a);
        encoderContext.g(reasonDescriptor, dropped.b);
    }
}
