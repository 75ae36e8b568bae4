// Stand-in for Places' Place (Places is not served): the place's coordinates.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

abstract class Place {
    abstract val latLng: LatLng?
}
