// Stand-in for a measurement internal: one server-tunable flag with its default value.
package app.task;

public final class FeatureFlag {
    private final Object defaultValue;

    public FeatureFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The override when one is given, else the default. */
    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
