// Stand-in for a Firebase internal: FirebaseApp (its context).
package app.core;

import android.content.Context;

public final class AppHandle {
    public Context context;

    /** An app without a context was deleted. */
    public void check() {
        if (context == null) throw new IllegalStateException("FirebaseApp was deleted");
    }
}
