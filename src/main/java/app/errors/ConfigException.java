/*
 * A checked exception that only wraps a cause, so callers must declare or catch it.
 */
package app.errors;

/**
 * The chart settings, chart data or label data could not be made.
 */
public class ConfigException extends Exception {

    public ConfigException(Throwable cause) {
        super(cause);
    }
}
