/*
 * textsFor returns null for every code, so callers must handle a null ValueTriple.
 */
package app.dialogs;

import app.util.ValueTriple;

/**
 * Dialog texts of the app's own for a Play-services availability code.
 */
public final class AvailabilityTexts {

    /**
     * This copy holds no texts of its own for any code: null makes the caller copy those of
     * Google's dialog.
     */
    public static ValueTriple textsFor(int code) {
        return null;
    }
}
