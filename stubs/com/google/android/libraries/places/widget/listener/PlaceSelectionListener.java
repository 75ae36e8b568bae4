// Stand-in for Places' PlaceSelectionListener (Places is not served): a place was picked, or the search failed.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
