// Stand-in for datatransport's PriorityMapping (no datatransport AAR in this build): a Priority from its stored number.
package app.priority;

import com.google.android.datatransport.Priority;

public final class PriorityMapping {
    /** 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST, as kept in transport_contexts.priority. */
    public static Priority fromInt(int value) {
        // An unknown number throws ArrayIndexOutOfBoundsException here, not the library's
        // IllegalArgumentException.
        return Priority.values()[value];
    }
}
