/*
 * A checked exception carrying a mutable string map. The field and getParams return the same map,
 * so entries can be added after construction.
 */
package app.errors;

import java.util.HashMap;

/**
 * An exception whose parameters are sent to analytics as well as to the crash report.
 */
public class ReportableException extends Exception {

    public final HashMap<String, String> params = new HashMap<>();

    public ReportableException(String message) {
        super(message);
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
