package transport.firebase.encoders;

/**
 * Holds no descriptors, and no call to a returns normally.
 */
public final class NoOpEncoder implements m7.c_2 {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();

    static {
        m7.b_2.a("clientMetrics");
    }

    // Accepts no value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}
