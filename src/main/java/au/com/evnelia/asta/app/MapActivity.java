/*
 * Lets the user pick a point on a map. It reads the incoming coordinates, adds a place search
 * fragment, builds a MapView and centers it on that point. Map setup and marker moves run through
 * getMapAsync callbacks, so they apply only once the map is ready. A granted permission request
 * 999 triggers the second setup step.
 */
package au.com.evnelia.asta.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import app.callbacks.MapConfirmClickListener;
import app.callbacks.MapSetupCallback;
import app.callbacks.MarkerCallback;
import app.ui.UiUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import maps.MapView;

/**
 * Location picker. Opened by the profile editor for request 234 with the profile's coordinates
 * ("rq_p_lt", "rq_p_lg"); the confirm button returns the marker's under the same keys.
 * latitude/longitude follow the marker; selectedLatitude/selectedLongitude keep the last tapped
 * point (the coordinates that came in until then).
 */
public class MapActivity extends BaseActivity {

    public double latitude;
    public double longitude;
    public double selectedLatitude;
    public double selectedLongitude;
    public MapView mapView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_map);
        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        // A missing extra reads as 0, so with no coordinates the map opens at latitude 0,
        // longitude 0.
        selectedLatitude = getIntent().getDoubleExtra("rq_p_lt", 0);
        selectedLongitude = getIntent().getDoubleExtra("rq_p_lg", 0);

        // On recreation the fragment manager restores the search fragment itself, and adding it
        // again would stack a second copy; commitNow makes the fragment present before the map is
        // built.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.id_map_search_bar, new AutocompleteSupportFragment())
                    .commitNow();
        }

        mapView = new MapView(this);
        ((FrameLayout) findViewById(R.id.id_map)).addView(mapView);
        mapView.getMapAsync(new MapSetupCallback(this, 0));
        // latitude and longitude are set at once, while the marker and zoom level 8 wait until the
        // map is ready.
        moveCamera(new LatLng(selectedLatitude, selectedLongitude), 8f);

        findViewById(R.id.id_map_confirm).setOnClickListener(new MapConfirmClickListener(this, 0));
        findViewById(R.id.id_map_cancel).setOnClickListener(view -> finish());
    }

    /** Called once the coarse-location permission is granted. */
    public final void enableMyLocationButton(maps.ValueHolder map) {
        map.setMyLocationEnabled(true);
    }

    /** Moves the marker and the camera to the point; a null zoom keeps the camera's. */
    public final void moveCamera(LatLng latLng, Float zoom) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        mapView.getMapAsync(new MarkerCallback(this, zoom, latLng));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the request was interrupted, so the length check comes before
        // index 0 is read.
        if (requestCode == 999 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapView.getMapAsync(new MapSetupCallback(this, 1));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the picker the same way the cancel button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
