/*
 * Exercises the map screen, which picks a place as a latitude and longitude. A point is chosen by
 * a map click, a place search or the my-location button, and confirming finishes the screen with
 * RESULT_OK and the point in the rq_p_lt and rq_p_lg extras. open() and confirm() bracket most
 * tests. search() feeds the search bar's geocoder through its Robolectric shadow before firing the
 * keyboard search action. The first test runs the whole round trip from the profile editor and
 * back through the InputActivityTest helpers.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private static MapActivity open(double latitude, double longitude) {
        // The starting point arrives in the same extras the screen later returns its result in.
        Intent intent = new Intent().putExtra("rq_p_lt", latitude).putExtra("rq_p_lg", longitude);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // Idling lets the work the screen posts during setup run before the test looks at it.
        ShadowLooper.idleMainLooper();
        return map;
    }

    private static Intent confirm(MapActivity map) {
        map.findViewById(R.id.id_map_confirm).performClick();
        assertTrue(map.isFinishing());
        // The result must be set before finishing; without it the shadow would report
        // RESULT_CANCELED here.
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        return shadowOf(map).getResultIntent();
    }

    private static void search(MapActivity map, Address found, String error) {
        AutocompleteSupportFragment bar = (AutocompleteSupportFragment)
                map.getSupportFragmentManager().findFragmentById(R.id.id_map_search_bar);
        // found decides the geocoder's result list, which is empty when found is null; error is
        // handed to the shadow as its error message for the failing-search test.
        shadowOf(bar.geocoder).setFromLocation(found == null ? Collections.emptyList() : Collections.singletonList(found));
        shadowOf(bar.geocoder).setErrorMessage(error);
        EditText field = (EditText) bar.getView();
        field.setText("Paris");
        // The search is triggered by the keyboard search action on the field once its text is set.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mapClickThenConfirmReturnsThePointToTheProfileEditor() {
        ActivityController<InputActivity> input = InputActivityTest.open(InputActivityTest.PROFILE);
        ShadowActivity.IntentForResult request = InputActivityTest.searchLocation(input);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, request.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The editor's request carries 12.5, 77.25, and the content description shows the selected
        // point with two decimals.
        assertEquals("Birth place: 12.50, 77.25", map.mapView.getContentDescription());

        // A map click replaces the selection, and the description follows it once the looper runs.
        map.mapView.click(new LatLng(-33.87, 151.21));
        ShadowLooper.idleMainLooper();
        assertEquals("Birth place: -33.87, 151.21", map.mapView.getContentDescription());
        Intent result = confirm(map);

        // The result is handed back to the editor as its activity result, which must write the
        // point into the latitude and longitude fields as plain text.
        InputActivityTest.returnFromMap(input, request.intent, shadowOf(map).getResultCode(), result);
        assertEquals("-33.87", InputActivityTest.text(input.get(), R.id.id_profile_lat));
        assertEquals("151.21", InputActivityTest.text(input.get(), R.id.id_profile_long));
    }

    @Test
    public void selectedPlaceMovesTheSelection() {
        MapActivity map = open(12.5, 77.25);
        Address paris = new Address(Locale.FRANCE);
        paris.setLatitude(48.85);
        paris.setLongitude(2.35);
        // The found address's coordinates become the selection without any map click.
        search(map, paris, null);

        Intent result = confirm(map);
        assertEquals(48.85, result.getDoubleExtra("rq_p_lt", 0), 0);
        assertEquals(2.35, result.getDoubleExtra("rq_p_lg", 0), 0);
    }

    @Test
    public void placeSearchErrorShowsItsMessage() {
        MapActivity map = open(12.5, 77.25);
        // No address and an error message: the selection must stay at the starting point.
        search(map, null, "offline");

        // The toast uses a custom view, so its text is read from R.id.toast_text, and the message
        // must contain the map error string.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertTrue(toast.getText().toString().contains(map.getString(R.string.str_map_error)));
        assertEquals(12.5, map.latitude, 0);
    }

    @Test
    public void deniedLocationPermissionLeavesTheButtonOff() {
        MapActivity map = open(12.5, 77.25);
        String[] coarse = {Manifest.permission.ACCESS_COARSE_LOCATION};
        // Opening the screen asks for location permission with request code 999, and the result
        // calls below reuse that code.
        assertEquals(999, shadowOf(map).getLastRequestedPermission().requestCode);

        // A denial hides the my-location button and a later grant shows it, so the button follows
        // the latest result.
        map.onRequestPermissionsResult(999, coarse, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, map.mapView.myLocationButton.getVisibility());

        map.onRequestPermissionsResult(999, coarse, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, map.mapView.myLocationButton.getVisibility());
    }

    @Test
    public void myLocationButtonMovesToTheLastLocation() {
        // The permission, an enabled network provider and a last known location are all set before
        // the screen opens, so the button can act on them at its first click.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-37.81);
        here.setLongitude(144.96);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MapActivity map = open(12.5, 77.25);

        // The click moves the selection to the last known network location, which confirm then
        // returns unchanged.
        map.mapView.myLocationButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent result = confirm(map);
        assertEquals(-37.81, result.getDoubleExtra("rq_p_lt", 0), 0);
        assertEquals(144.96, result.getDoubleExtra("rq_p_lg", 0), 0);
    }
}
