/*
 * Turns any throwable into an unchecked exception, keeping it as the cause.
 */
package app.error;

/**
 * Unchecked wrapper of a failure on a screen, for the crash report.
 */
public class AppException extends RuntimeException {

    public AppException(Throwable cause) {
        super(cause);
    }
}
