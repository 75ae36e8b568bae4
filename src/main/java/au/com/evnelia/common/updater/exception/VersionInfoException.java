/*
 * A checked exception for a failed update check, carrying a message and optionally the underlying
 * cause.
 */
package au.com.evnelia.common.updater.exception;

/** A failed update check: no answer, a bad answer, or one that could not be read. */
public class VersionInfoException extends Exception {
    public VersionInfoException(String message) {
        super(message);
    }

    public VersionInfoException(String message, Throwable cause) {
        super(message, cause);
    }
}
