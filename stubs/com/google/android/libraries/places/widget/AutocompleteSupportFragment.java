// Stand-in for the Places SDK's search bar (Places 2.x-3.x is not served): a search field whose text the platform Geocoder turns into a place for the listener; no match or a failed lookup is an error.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;
    public Geocoder geocoder;

    /** The Geocoder's places are whatever matches the text; the filter is not applied. */
    public AutocompleteSupportFragment setTypeFilter(TypeFilter filter) {
        return this;
    }

    /** The places handed on carry their coordinates only, whatever fields are asked for. */
    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        return this;
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The Places widget shows a search bar that opens autocomplete predictions; this view is a
     * plain single-line EditText instead, with no suggestions, and pressing its search key sends
     * the typed text to search and always consumes the action.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        geocoder = new Geocoder(inflater.getContext());
        EditText search = new EditText(inflater.getContext());
        search.setSingleLine();
        search.setHint(android.R.string.search_go);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((view, action, event) -> {
            search(view.getText().toString());
            return true;
        });
        return search;
    }

    private void search(String text) {
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(text, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    requireActivity().runOnUiThread(() -> deliver(text, found));
                }

                @Override
                public void onError(String message) {
                    requireActivity().runOnUiThread(() -> listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, message)));
                }
            });
        } else {
            try {
                deliver(text, geocoder.getFromLocationName(text, 1));
            } catch (IOException e) {
                listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
            }
        }
    }

    private void deliver(String text, List<Address> found) {
        if (found == null || found.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found: " + text));
        } else {
            listener.onPlaceSelected(new Place(new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude())));
        }
    }
}
