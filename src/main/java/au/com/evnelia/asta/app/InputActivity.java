/*
 * Edits the default birth profile. onCreate sets up the views and then parses the stored JSON into
 * both profile, which is edited, and savedProfile, which stays as loaded. Coordinates from a
 * returned result go through setLatitude and setLongitude, which reject out-of-range values. Each
 * resume re-checks Google Play services for the location search section and refills the fields
 * from profile. onPause writes profile back to preferences only when it no longer equals
 * savedProfile.
 */
package au.com.evnelia.asta.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.ProfileNameWatcher;
import app.callbacks.TimeZoneSelectionListener;

import au.com.evnelia.asta.app.module.AstaApplication;

import app.astro.BirthData;
import app.callbacks.ActionClickListener;
import app.callbacks.AlphanumericInputFilter;
import app.callbacks.AmountTextWatcher;
import app.callbacks.PickerClickListener;
import app.ui.AppTelemetry;
import app.ui.AvailabilityStatus;
import app.ui.UiUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import app.astro.BirthProfiles;

import app.prefs.PreferenceStore;

import app.error.AppException;

public class InputActivity extends BaseActivity {

    public static final int defaultCode = 0;

    /**
     * The profile being edited; the setters change its birth place and populateFields reads it
     * into the views.
     */
    public BirthData profile;
    /**
     * Parsed from the same stored JSON as profile and left unchanged, so onPause can use equals to
     * detect edits.
     */
    public BirthData savedProfile;

    /**
     * Runs from onCreate before profile is loaded, so it only wires views, listeners and filters.
     * Names are capped at 18 characters and pass through AlphanumericInputFilter, and values are
     * filled in later by populateFields.
     */
    public final void initFields() {
        // Note: Set default properties
        ((EditText) findViewById(R.id.id_profile_name)).setFilters(
                new InputFilter[] {
                        new InputFilter.LengthFilter(18),
                        new AlphanumericInputFilter()
                }
        );

        ((EditText) findViewById(R.id.id_profile_name)).addTextChangedListener(new ProfileNameWatcher(this, 2));

        UiUtils.applyDarkRipple(findViewById(R.id.id_profile_dob), -1);
        UiUtils.applyDarkRipple(findViewById(R.id.id_profile_tob), -1);
        UiUtils.applyWhiteRipple(
                findViewById(R.id.id_profile_loc_search),
                R.dimen.corner_radius
        );
        UiUtils.applyDarkRipple(findViewById(R.id.id_profile_srch_update_play_txt), -1);

        findViewById(R.id.id_profile_dob).setOnClickListener(
                new PickerClickListener(InputActivity.this, 0)
        );
        findViewById(R.id.id_profile_tob).setOnClickListener(
                new PickerClickListener(InputActivity.this, 1)
        );

        // Timezone values come from R.array.tz_array; populateFields later selects profile's zone
        // by its position in this same adapter.
        ArrayAdapter<CharSequence> tzAdapter = ArrayAdapter.createFromResource(
                InputActivity.this,
                R.array.tz_array,
                R.layout.control_spinner
        );

        tzAdapter.setDropDownViewResource(R.layout.control_spinner_item);
        ((Spinner) findViewById(R.id.id_profile_tz)).setAdapter(tzAdapter);
        ((Spinner) findViewById(R.id.id_profile_tz)).setOnItemSelectedListener(new TimeZoneSelectionListener(this, 3));
        ((EditText) findViewById(R.id.id_profile_lat)).addTextChangedListener(new AmountTextWatcher(InputActivity.this, 0));
        ((EditText) findViewById(R.id.id_profile_long)).addTextChangedListener(new AmountTextWatcher(InputActivity.this, 1));

        // Decides whether the location search is offered; onPostResume runs this again.
        updateLocationSection();
    }

    /**
     * The labelled block lets any failed precondition break out with the state still NOT_PRESENT.
     * The preconditions are an ActivityManager, configuration info, OpenGL ES 2.0 or newer, and no
     * exception. After that, only SUCCESS gives PRESENT. SERVICE_MISSING,
     * SERVICE_VERSION_UPDATE_REQUIRED and SERVICE_DISABLED give FIXABLE, and any other code leaves
     * NOT_PRESENT.
     */
    public final void updateLocationSection() {
        AvailabilityStatus locationAvailabilityState = AvailabilityStatus.NOT_PRESENT;
        detection:
        {
            int resultCode;
            try {
                final ActivityManager am
                        = (ActivityManager) AstaApplication.appContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am == null) {
                    break detection;
                }

                final ConfigurationInfo configurationInfo = am.getDeviceConfigurationInfo();
                if (configurationInfo == null
                    || configurationInfo.reqGlEsVersion < 0x20000  // Location search needs OpenGL ES 2.0 or newer
                ) {
                    break detection;
                }
                // Assigning -1 before the Play services call keeps resultCode set if that call
                // throws; -1 matches none of the codes below, so the state stays NOT_PRESENT.
                resultCode = -1;
            } catch (Throwable ex) {
                break detection;
            }

            try {
                resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                        AstaApplication.appContext,
                        GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                );
            } catch (Throwable ex) {
                // A failed check leaves the location search unavailable
            }

            if (resultCode == ConnectionResult.SUCCESS) {
                // Google Play services is available
                locationAvailabilityState = AvailabilityStatus.PRESENT;
            } else if (resultCode == ConnectionResult.SERVICE_MISSING || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || resultCode == ConnectionResult.SERVICE_DISABLED) {
                // The code is stored on the FIXABLE enum constant itself, so it is shared by
                // everything that holds that constant.
                AvailabilityStatus.FIXABLE.setCode(resultCode);
                locationAvailabilityState = AvailabilityStatus.FIXABLE;
            }
        }

        // PRESENT shows the coordinate block and its search button; FIXABLE swaps in the Play
        // update prompt. Otherwise the section is INVISIBLE, which hides it but keeps its layout
        // space.
        if (locationAvailabilityState == AvailabilityStatus.PRESENT) {
            findViewById(R.id.id_map_search_section).setVisibility(View.VISIBLE);

            findViewById(R.id.id_profile_loc_bloc).setVisibility(View.VISIBLE);
            findViewById(R.id.id_profile_srch_update_play_bloc).setVisibility(View.GONE);

            findViewById(R.id.id_profile_loc_search).setOnClickListener(
                    new PickerClickListener(InputActivity.this, 2)
            );
        } else if (locationAvailabilityState == AvailabilityStatus.FIXABLE) {
            findViewById(R.id.id_map_search_section).setVisibility(View.VISIBLE);

            findViewById(R.id.id_profile_loc_bloc).setVisibility(View.GONE);
            findViewById(R.id.id_profile_srch_update_play_bloc).setVisibility(View.VISIBLE);

            ((TextView) findViewById(R.id.id_profile_srch_update_play_txt)).setText(
                    Html.fromHtml(
                            getString(R.string.str_loc_update_play)
                    )
            );

            findViewById(R.id.id_profile_srch_update_play_txt).setOnClickListener(
                    new ActionClickListener(InputActivity.this, locationAvailabilityState, 0)
            );
        } else {
            findViewById(R.id.id_map_search_section).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Accepts -90 to 90 inclusive. Input such as 91 shows an error toast and rewrites the field
     * with the stored latitude, leaving profile unchanged. NaN also fails the check, because every
     * comparison with NaN is false.
     */
    public final void setLatitude(double latitude) {
        if (!(latitude <= 90 && latitude >= -90)) {
            UiUtils.showToastFromResources(
                    InputActivity.this,
                    R.string.str_error_title,
                    R.string.str_error_latitude,
                    Toast.LENGTH_LONG
            );

            ((EditText) findViewById(R.id.id_profile_lat)).setText(
                    String.valueOf(profile.getBirthPlace().getLatitude())
            );

            return;
        }

        profile.getBirthPlace().setLatitude(latitude);
    }

    /**
     * Same rule as setLatitude, with bounds -180 to 180 inclusive.
     */
    public final void setLongitude(double longitude) {
        if (!(longitude <= 180 && longitude >= -180)) {
            UiUtils.showToastFromResources(
                    InputActivity.this,
                    R.string.str_error_title,
                    R.string.str_error_longitude,
                    Toast.LENGTH_LONG
            );

            ((EditText) findViewById(R.id.id_profile_long)).setText(
                    String.valueOf(profile.getBirthPlace().getLongitude())
            );

            return;
        }

        profile.getBirthPlace().setLongitude(longitude);
    }

    /**
     * Copies profile into the views, formatting the date and time in the profile's own timezone.
     */
    public final void populateFields() {
        // Set default properties
        ((EditText) findViewById(R.id.id_profile_name)).setText(profile.getName());

        String timezone = profile.getBirthTimeZone();

        ((TextView) findViewById(R.id.id_profile_dob)).setText(
                BirthProfiles.formatDate(profile.getBirthDate(), timezone, "d MMMM yyyy")
        );

        ((TextView) findViewById(R.id.id_profile_tob)).setText(
                BirthProfiles.formatTime(profile.getBirthTime(), timezone)
        );

        // getPosition finds the zone by equality in the adapter's array; a zone that is not in
        // tz_array gives -1.
        final ArrayAdapter<CharSequence> tzAdapter = (ArrayAdapter) ((Spinner) findViewById(R.id.id_profile_tz)).getAdapter();
        ((Spinner) findViewById(R.id.id_profile_tz)).setSelection(
                tzAdapter.getPosition(timezone)
        );

        ((EditText) findViewById(R.id.id_profile_long)).setText(
                String.valueOf(profile.getBirthPlace().getLongitude())
        );

        ((EditText) findViewById(R.id.id_profile_lat)).setText(
                String.valueOf(profile.getBirthPlace().getLatitude())
        );

        findViewById(R.id.id_input_root).invalidate();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on request code 234 with RESULT_OK. A missing extra defaults to the current
        // value, and both values go through the setters so their range checks apply. Android
        // delivers this call before onResume, so populateFields in onPostResume then shows the new
        // values.
        if (requestCode == 234 && resultCode == RESULT_OK) {
            setLatitude(data.getDoubleExtra("rq_p_lt", profile.getBirthPlace().getLatitude()));
            setLongitude(data.getDoubleExtra("rq_p_lg", profile.getBirthPlace().getLongitude()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input);

        // A failure while setting up views is reported under "IA_oC" and opens the error screen;
        // the return skips loading the profile.
        try {
            UiUtils.setupActionBar(this, R.id.compatToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

            initFields();
        } catch (AppException ex) {
            AppTelemetry.reportCrash(ex, "IA_oC");

            UiUtils.startErrorActivity(this);
            return;
        }

        try {
            // The same stored JSON is parsed into both fields, so they start equal: profile is
            // edited, and savedProfile stays as loaded for the comparison in onPause.
            profile = BirthProfiles.fromJson(
                    PreferenceStore.getString("pref_default_request", true)
            );
            savedProfile = BirthProfiles.fromJson(
                    PreferenceStore.getString("pref_default_request", true)
            );
        } catch (Exception ex) {
            // A parse failure is wrapped in AppException for the crash report before the error
            // screen opens.
            AppException newEx = new AppException(ex);
            AppTelemetry.reportCrash(newEx, "IA_oC");

            UiUtils.startErrorActivity(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            androidx.core.app.NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // Writes only when equals reports a change; an unchanged profile leaves preferences
            // and the cached AppTelemetry values alone.
            if (!savedProfile.equals(profile)) {
                PreferenceStore.putString(
                        "pref_default_request",
                        BirthProfiles.toJson(profile),
                        true
                );

                // Reset cached information
                AppTelemetry.config = null;
                AppTelemetry.chartState = null;
            }

        } catch (Exception ex) {
            // Exceptions are reported under "IA_oP" and not rethrown, so the pause continues.
            AppTelemetry.reportCrash(
                    new AppException(ex),
                    "IA_oP"
            );
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        try {
            // Re-checks Play services on every resume, then refills the fields from profile, which
            // by now includes any coordinates set in onActivityResult.
            updateLocationSection();

            populateFields();
        } catch (Exception ex) {
            AppTelemetry.reportCrash(ex, "IA_oPR");

            UiUtils.startErrorActivity(this);
        }
    }

}
