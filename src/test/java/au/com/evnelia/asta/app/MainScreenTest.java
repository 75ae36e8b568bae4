/*
 * Drives the main chart screen under Robolectric. Each test builds the activity and lets its first
 * background load finish. It then runs the init task's success step by hand, on prepared settings
 * and a transit snapshot, so every bar has known numbers. Later actions are checked through the
 * activity's fields processing, config, chartInfo, selectedPlanet and resultHandled: bar clicks,
 * next and previous, the date, system and profile menu options, and the return from the profile
 * editor. loaded() sets the static label table and forgetLabels() clears it after each test,
 * because every later load reads it.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import app.astro.TransitSnapshot;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.astro.Modality;
import app.callbacks.AstaInitTask;
import app.prefs.PreferenceStore;
import app.ui.AppTelemetry;
import astro.PlanetPosition;
import astrology.LabelLoader;
import astrology.LabelTable;
import astrology.Planet;

import app.astro.BirthProfiles;
import com.nambimobile.widgets.efab.ExpandableFabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One day in milliseconds; window bounds and expected dates below are NOW plus or minus whole
     * days.
     */
    static final long DAY = 86_400_000L;
    /**
     * Fixed reference instant, so every expected date is exact arithmetic on it and does not
     * depend on the clock.
     */
    static final Date NOW = new Date(1_700_000_000_000L);

    /** Waits until the activity's background load has ended. */
    static void await(AstaActivity activity) throws InterruptedException {
        // Polls at most 100 times with 50 ms sleeps, about five seconds in all. Each pass idles
        // the main looper so the result the background load posts can run and clear processing;
        // the assertion after the loop fails the test if it never clears.
        for (int i = 0; i < 100 && activity.processing; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(activity.processing);
    }

    /** The main screen after its (engine-less) load, filled by the success step with set values. */
    static AstaActivity loaded() throws Exception {
        return loaded(Robolectric.buildActivity(AstaActivity.class));
    }

    static AstaActivity loaded(ActivityController<AstaActivity> controller) throws Exception {
        // setup() runs create, start and resume, which starts the activity's own first load.
        AstaActivity activity = controller.setup().get();
        await(activity);
        // The first load may open another screen; dropping those intents keeps later
        // getNextStartedActivity checks limited to what the test itself triggers.
        shadowOf(activity).clearNextStartedActivities();
        // Later loads skip the label data and go on to the engine (which throws): numbers only.
        LabelLoader.table = new LabelTable();
        ChartSettings config = new ChartSettings();
        config.createdDate = NOW;
        config.modality = Modality.A;
        config.birthData = BirthProfiles.fromJson(null);
        config.birthData.setName("Test");
        EnumMap<Planet, PlanetPosition> map = new EnumMap<>(Planet.class);
        for (Planet planet : AstaActivity.planets) {
            PlanetPosition position = new PlanetPosition();
            // Scores cycle from 0 to 8 by ordinal, so each planet has a known value within the
            // snapshot level of 8.
            position.score = planet.ordinal() % 9;
            // Every window runs from three days before NOW to ten days after it, and the next and
            // previous test counts from these bounds.
            position.start = new Date(NOW.getTime() - 3 * DAY);
            position.end = new Date(NOW.getTime() + 10 * DAY);
            map.put(planet, position);
        }
        // Saturn gets a fixed score of 5 so its bar can be checked exactly against the level of 8
        // set below.
        map.get(Planet.SATURN).score = 5;
        ChartReadiness chart = new ChartReadiness();
        chart.ephemeris = new TransitSnapshot();
        chart.ephemeris.level = 8;
        chart.ephemeris.positions = map;
        activity.config = config;
        activity.chartInfo = chart;
        // The success step runs as if a load were in progress; successStepFillsBarsAndSelectsMoon
        // expects it to clear this flag.
        activity.processing = true;
        // Runs the task synchronously on the test thread rather than through a background load, so
        // the screen is filled before loaded() returns.
        new AstaInitTask(activity, 0).run();
        return activity;
    }

    @After
    public void forgetLabels() {
        // The table is static, so a value left behind would change how loads behave in the next
        // test.
        LabelLoader.table = null;
    }

    /** Clicks a dialog button; the dialog hands the click on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static float weight(AstaActivity activity, int id) {
        // Reads the view's layout weight; the cast requires the view to sit in a LinearLayout,
        // otherwise a ClassCastException is thrown.
        return ((LinearLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).weight;
    }

    static AlertDialog dialog() {
        // The most recently shown dialog, cast to the AndroidX AlertDialog; a platform dialog here
        // would fail the cast.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search of a view tree for the first ListView; returns null when the tree holds
     * none.
     */
    static ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void successStepFillsBarsAndSelectsMoon() throws Exception {
        AstaActivity activity = loaded();
        assertFalse(activity.processing);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_asta_main).getVisibility());
        assertEquals("5", ((TextView) activity.findViewById(R.id.ch_val_current_sa)).getText().toString());
        // Saturn's score 5 at level 8 splits a total weight of 6 into 5/8 for the filled bar
        // (3.75) and 3/8 for the remainder (2.25).
        assertEquals(6f * 5 / 8, weight(activity, R.id.ch_current_sa), 0.001);
        assertEquals(6f * 3 / 8, weight(activity, R.id.ch_val_current_remain_sa), 0.001);
        assertEquals("Test", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        // No bar was clicked, so the Moon is the selection the success step is expected to make on
        // its own.
        assertEquals(Planet.MOON, activity.selectedPlanet);
        assertTrue(activity.findViewById(R.id.id_asta_txt_bar_mo).isSelected());
        // The success step is expected to store the chart's modality A as the default system
        // preference.
        assertEquals("A", PreferenceStore.getString("pref_default_ast", false));
    }

    @Test
    public void barOrValueSelectsItsPlanet() throws Exception {
        AstaActivity activity = loaded();
        // Clicking the value text rather than the bar must select the same planet, and the
        // previous selection, the Moon, must lose its selected state.
        activity.findViewById(R.id.ch_val_current_ju).performClick();
        assertEquals(Planet.JUPITER, activity.selectedPlanet);
        assertTrue(activity.findViewById(R.id.id_asta_txt_bar_ju).isSelected());
        assertFalse(activity.findViewById(R.id.id_asta_txt_bar_mo).isSelected());
    }

    @Test
    public void barWithoutPlanetTagThrows() throws Exception {
        View bar = loaded().findViewById(R.id.id_asta_txt_bar_sa);
        // Bars find their planet through the view tag; with the tag removed, the click handler is
        // expected to reject the click with IllegalArgumentException.
        bar.setTag(null);
        assertThrows(IllegalArgumentException.class, bar::performClick);
    }

    @Test
    public void nextAndPreviousLoadAroundTheSelectedPlanetsStay() throws Exception {
        AstaActivity activity = loaded();
        // With the Moon selected, next moves to one day past its window end, so NOW + 10 days
        // becomes NOW + 11 days.
        activity.findViewById(R.id.next_asta).performClick();
        // The click starts a new background load at once, so processing is already set when
        // performClick returns.
        assertTrue(activity.processing);
        await(activity);
        assertEquals(NOW.getTime() + 11 * DAY, activity.config.createdDate.getTime());

        // The chart data set by loaded() is still in place after that reload, so previous counts
        // from the same window: one day before its start of NOW − 3 days gives NOW − 4 days.
        activity.findViewById(R.id.prev_asta).performClick();
        await(activity);
        assertEquals(NOW.getTime() - 4 * DAY, activity.config.createdDate.getTime());
    }

    @Test
    public void datePickerThenTimePickerReloadsAtThatMoment() throws Exception {
        AstaActivity activity = loaded();
        ExpandableFabLayout fab = activity.findViewById(R.id.id_fab_toolbar);
        // The floating menu is opened first to show that choosing the calendar option closes it
        // again.
        fab.open();
        activity.findViewById(R.id.id_fab_opt_cal).performClick();
        assertFalse(fab.isOpen());
        AlertDialog dateDialog = dialog();
        ((CheckBox) dateDialog.findViewById(R.id.id_time_option)).setChecked(false);
        ((DatePicker) dateDialog.findViewById(R.id.id_date_picker)).updateDate(2024, 2, 3);
        // With the time option unchecked, the positive button goes on to a second dialog for the
        // time of day; DatePicker months are zero-based, so 2 is March.
        press(dateDialog, DialogInterface.BUTTON_POSITIVE);

        // dialog() now returns the time dialog opened by the date dialog's button.
        AlertDialog timeDialog = dialog();
        TimePicker time = timeDialog.findViewById(R.id.id_time_picker);
        time.setCurrentHour(14);
        time.setCurrentMinute(5);
        press(timeDialog, DialogInterface.BUTTON_POSITIVE);
        await(activity);
        // GregorianCalendar months are zero-based too, so both sides name the same day at 14:05.
        assertEquals(new GregorianCalendar(2024, 2, 3, 14, 5).getTime(), activity.config.createdDate);
    }

    @Test
    public void skippingTheTimeOfDayIsStoredAndGivesNineOClock() throws Exception {
        AstaActivity activity = loaded();
        activity.findViewById(R.id.id_fab_opt_cal).performClick();
        AlertDialog dateDialog = dialog();
        ((CheckBox) dateDialog.findViewById(R.id.id_time_option)).setChecked(true);
        // With the skip option checked, no time dialog follows and the reload starts straight from
        // the date dialog.
        press(dateDialog, DialogInterface.BUTTON_POSITIVE);
        await(activity);
        Calendar picked = Calendar.getInstance();
        picked.setTime(activity.config.createdDate);
        // Skipping the time of day is expected to place the moment at 09:00 on the picked day.
        assertEquals(9, picked.get(Calendar.HOUR_OF_DAY));
        // The choice is expected to be remembered in the app's shared preferences file under
        // var_skip_time_of_day.
        assertTrue(activity.getSharedPreferences(activity.getString(R.string.preference_file_key), 0)
                .getBoolean("var_skip_time_of_day", false));
    }

    @Test
    public void systemDialogStoresTheChoiceAndReloads() throws Exception {
        AstaActivity activity = loaded();
        activity.findViewById(R.id.id_fab_opt_sys).performClick();
        AlertDialog dialog = dialog();
        // The system choices are a ListView somewhere inside the dialog's window, found by walking
        // the decor view.
        ListView systems = list(dialog.getWindow().getDecorView());
        // Selects position 2, which the assertions below expect to map to system C.
        systems.performItemClick(null, 2, 2);
        // Cleared before the button press, so a true value afterwards can only come from the
        // reload this press starts.
        activity.resultHandled = false;
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Both the preference and the in-memory settings change synchronously on the press, before
        // the reload finishes.
        assertEquals("C", PreferenceStore.getString("pref_default_ast", false));
        assertEquals(Modality.C, activity.config.modality);
        await(activity);
        assertTrue(activity.resultHandled);
    }

    @Test
    public void profileOptionOpensTheEditorAndOtherOptionTheDrawer() throws Exception {
        AstaActivity activity = loaded();
        activity.findViewById(R.id.id_fab_opt_prf).performClick();
        // The profile option starts InputActivity; loaded() cleared the started list, so this is
        // the first intent seen.
        assertEquals(InputActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.id_fab_opt_oth).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.id_drawer_layout);
        // The drawer opens with an animation. Twenty 50 ms steps advance one second of looper
        // time, and computeScroll applies each step so isDrawerOpen sees the finished state.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backFromTheEditorReloadsTheEditedProfileOnly() throws Exception {
        ActivityController<AstaActivity> main = Robolectric.buildActivity(AstaActivity.class);
        AstaActivity activity = loaded(main);
        // The main screen's settings are put into the static AppTelemetry.config before the editor
        // opens; the edit is then expected to show up in activity.config.
        AppTelemetry.config = activity.config;
        // Pausing and resuming with no edit in between must not start a reload.
        main.pause().resume();
        assertFalse(activity.processing);

        main.pause();
        ActivityController<InputActivity> editor = InputActivityTest.open(InputActivityTest.PROFILE);
        InputActivityTest.type(editor.get(), R.id.id_profile_name, "Bob");
        // The editor is paused before the main screen resumes, the same order as a real return
        // from the editor.
        editor.pause();
        main.resume();
        // Resuming after an edit starts a reload at once.
        assertTrue(activity.processing);
        await(activity);
        // The reload's result carries the edited name, while the earlier cycle with no edit did
        // not reload at all.
        assertEquals("Bob", activity.config.birthData.getName());
    }
}
