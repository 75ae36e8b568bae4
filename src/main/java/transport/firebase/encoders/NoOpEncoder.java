package transport.firebase.encoders;

/**
 * Holds no descriptors, and no call to encode returns normally.
 */
public final class NoOpEncoder implements ObjectEncoder {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();

    static {
        FieldDescriptor.of("clientMetrics");
    }

    // Accepts no value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
