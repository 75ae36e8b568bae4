// Stand-in for the Places SDK's Place (Places 2.x-3.x is not served): a found place's coordinates.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public final class Place {
    /**
     * Only LAT_LNG here; the Places SDK defines many more fields.
     */
    public enum Field { LAT_LNG }

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
