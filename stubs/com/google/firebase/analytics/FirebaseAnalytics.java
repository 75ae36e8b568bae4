// Stand-in for Firebase Analytics (an analytics service that can't be had here): writes each
// event to the log instead of sending it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    public static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    /**
     * Starts false, so nothing is logged until enabled; Firebase Analytics collects by default.
     */
    private boolean enabled;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (enabled) {
            Log.i(TAG, "event " + name + (params == null ? "" : " " + params));
        }
    }
}
