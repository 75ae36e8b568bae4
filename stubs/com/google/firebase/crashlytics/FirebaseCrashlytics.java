// Stand-in for Firebase Crashlytics (a crash-report service that can't be had here): writes each
// recorded exception to the log instead of sending it.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    public static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    /**
     * Starts false, so nothing is logged until enabled; Crashlytics collects by default.
     */
    private boolean enabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (enabled) {
            Log.e(TAG, "exception recorded", throwable);
        }
    }
}
