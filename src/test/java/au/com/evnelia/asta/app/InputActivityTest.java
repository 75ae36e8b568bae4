/*
 * Robolectric tests for the birth-profile input screen. The screen reads the stored default
 * profile from pref_default_request, shows it in text fields, checks edits as they are typed and
 * writes the profile back on pause. open stores a JSON profile, or null for none, before creating
 * the screen, so onCreate reads it. A changed profile is saved on pause and AppTelemetry.config is
 * cleared; an unchanged one writes nothing and keeps the cache. Other tests cover the zone saved
 * on first open, coordinate range checks, name filtering, the map search round trip and a stored
 * profile that does not parse.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.astro.BirthData;
import app.astro.ChartSettings;
import app.callbacks.PickerClickListener;
import app.prefs.PreferenceStore;
import app.ui.AppTelemetry;

import app.astro.BirthProfiles;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    /**
     * Month 3 is shown as April, so the stored month counts from 0.
     */
    static final String PROFILE = "{\"name\":\"Ann\",\"birthDate\":{\"day\":15,\"month\":3,\"year\":1990},"
            + "\"birthTime\":{\"hour\":10,\"minute\":30},\"birthPlace\":{\"latitude\":12.5,\"longitude\":77.25},"
            + "\"birthTimeZone\":\"UTC\"}";

    static ActivityController<InputActivity> open(String stored) {
        PreferenceStore.putString("pref_default_request", stored, true);
        ActivityController<InputActivity> controller = Robolectric.buildActivity(InputActivity.class).setup();
        // Runs any work the screen posted during setup before the test reads its fields.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void storedProfileShownEditedAndSavedOnPause() throws Exception {
        ActivityController<InputActivity> controller = open(PROFILE);
        InputActivity activity = controller.get();
        assertEquals("Ann", text(activity, R.id.id_profile_name));
        assertEquals("15 April 1990", text(activity, R.id.id_profile_dob));
        assertEquals("10:30", text(activity, R.id.id_profile_tob));
        assertEquals("77.25", text(activity, R.id.id_profile_long));

        type(activity, R.id.id_profile_name, "Bob");
        type(activity, R.id.id_profile_lat, "-33.5");
        // Set just before pause, so the test can see the save clear it.
        AppTelemetry.config = new ChartSettings();
        controller.pause();

        BirthData saved = BirthProfiles.fromJson(PreferenceStore.getString("pref_default_request", true));
        assertEquals("Bob", saved.getName());
        assertEquals(-33.5, saved.getBirthPlace().getLatitude(), 0);
        // Only the latitude was edited; the longitude keeps its stored 77.25.
        assertEquals(77.25, saved.getBirthPlace().getLongitude(), 0);
        assertNull(AppTelemetry.config);
    }

    @Test
    public void unchangedProfileWritesNothing() {
        ActivityController<InputActivity> controller = open(PROFILE);
        ChartSettings cached = new ChartSettings();
        AppTelemetry.config = cached;
        controller.pause();

        // Compared with the exact stored string: an unchanged profile is not rewritten, not even
        // in a different form.
        assertEquals(PROFILE, PreferenceStore.getString("pref_default_request", true));
        assertSame(cached, AppTelemetry.config);
    }

    @Test
    public void firstOpenInAnUnlistedDeviceZoneSavesAListedZone() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // Etc/GMT+10 is UTC-10, since the Etc sign is inverted; the screen saves the listed zone
        // Pacific/Honolulu, which has the same offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+10"));
        try {
            ActivityController<InputActivity> controller = open(null);
            // With no stored profile, opening the screen starts no other screen.
            assertNull(shadowOf(controller.get()).getNextStartedActivity());
            type(controller.get(), R.id.id_profile_name, "Ann");
            controller.pause();
            assertEquals("Pacific/Honolulu",
                    BirthProfiles.fromJson(PreferenceStore.getString("pref_default_request", true)).getBirthTimeZone());
        } finally {
            // Restores the device zone so that later tests see the original default.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void outOfRangeCoordinatesResetWithToast() {
        InputActivity activity = open(PROFILE).get();

        // Latitude 95 lies outside -90 to 90, so the field reverts to 12.5 and a toast names the
        // latitude error.
        type(activity, R.id.id_profile_lat, "95");
        assertEquals("12.5", text(activity, R.id.id_profile_lat));
        assertTrue(toastText().contains(activity.getString(R.string.str_error_latitude)));

        // Longitude -200 lies outside -180 to 180 and reverts the same way, to 77.25.
        type(activity, R.id.id_profile_long, "-200");
        assertEquals("77.25", text(activity, R.id.id_profile_long));
        assertTrue(toastText().contains(activity.getString(R.string.str_error_longitude)));
        // Rejected values never reach the profile object.
        assertEquals(12.5, activity.profile.getBirthPlace().getLatitude(), 0);
        assertEquals(77.25, activity.profile.getBirthPlace().getLongitude(), 0);
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    @Test
    public void disallowedNameCharactersFiltered() {
        InputActivity activity = open(PROFILE).get();
        // The hyphen and the exclamation mark are dropped from both the field and the profile.
        type(activity, R.id.id_profile_name, "Ann-Marie!");
        assertEquals("AnnMarie", text(activity, R.id.id_profile_name));
        assertEquals("AnnMarie", activity.profile.getName());
    }

    /** Opens the map as the search button does and hands its result back; returns the request. */
    static ShadowActivity.IntentForResult searchLocation(ActivityController<InputActivity> controller) {
        // PickerClickListener kind 2 acts as the search button; the pause mimics the screen going
        // behind the map.
        new PickerClickListener(controller.get(), 2).onClick(null);
        controller.pause();
        return shadowOf(controller.get()).getNextStartedActivityForResult();
    }

    static void returnFromMap(ActivityController<InputActivity> controller, Intent request, int code, Intent result) {
        // Delivers the map's result for the request; the resume and pause that follow save it into
        // the stored profile.
        shadowOf(controller.get()).receiveResult(request, code, result);
        controller.resume();
        controller.pause();
    }

    @Test
    public void mapResultApplied() throws Exception {
        ActivityController<InputActivity> controller = open(PROFILE);
        ShadowActivity.IntentForResult request = searchLocation(controller);
        // Request code 234 identifies the map request, and the current latitude goes out as the
        // rq_p_lt extra.
        assertEquals(234, request.requestCode);
        assertEquals(12.5, request.intent.getDoubleExtra("rq_p_lt", 0), 0);

        returnFromMap(controller, request.intent, Activity.RESULT_OK,
                new Intent().putExtra("rq_p_lt", 48.85).putExtra("rq_p_lg", 2.35));

        assertEquals("48.85", text(controller.get(), R.id.id_profile_lat));
        BirthData saved = BirthProfiles.fromJson(PreferenceStore.getString("pref_default_request", true));
        assertEquals(2.35, saved.getBirthPlace().getLongitude(), 0);
    }

    @Test
    public void badStoredProfileOpensErrorScreen() {
        // The stored JSON is cut short, so it cannot be parsed.
        PreferenceStore.putString("pref_default_request", "{\"name\":", true);
        // A screen finished in onCreate goes no further.
        InputActivity activity = Robolectric.buildActivity(InputActivity.class).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
