// Stand-in for the Places SDK's entry point (Places 2.x-3.x is not served): the search here needs only the platform Geocoder, so it keeps whether it was set up.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    /**
     * Builds no client, unlike Places, which returns a PlacesClient.
     */
    public static void createClient(Context context) {
    }
}
