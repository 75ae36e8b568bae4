// Stand-in for a measurement internal: a string value marked as safe to log.
package app.task;

public final class SafeLogValue {
    private final String value;

    SafeLogValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
