/*
 * Tests the Prastara transit screen, which lists one row per planet with its transit window and
 * progress, plus the bindu count. cacheChart() fills the static AppTelemetry caches with settings
 * and a ready chart dated NOW, so the screen's load can take them instead of running the engine.
 * Without that cache, or once the date moves away from NOW, the load ends on ErrorActivity.
 * waitForLoad() polls until a given flag flips, and clearCaches() resets the statics so tests stay
 * independent.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.astro.TransitSnapshot;

import app.astro.BirthData;
import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.astro.EventWindow;
import app.astro.Modality;
import app.shared.ChartInput;
import app.ui.AppTelemetry;
import astrology.LabelLoader;
import astrology.LabelTable;
import astrology.Planet;

import app.astro.KakshyaSnapshot;
import com.google.gson.Gson;

import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrastaraActivityTest {

    /**
     * One hour in milliseconds; the transit windows run from NOW minus 30 hours to NOW plus 10
     * hours.
     */
    static final long HOUR = 3600_000L;
    static final Date NOW = new Date(1_800_000_000_000L);

    /** Waits until the background load has posted its result and the main looper ran it. */
    static Intent waitForLoad(BaseActivity activity, java.util.function.BooleanSupplier done)
            throws InterruptedException {
        // At most 100 polls, 50 ms apart, with the condition checked before each sleep; reaching
        // the limit does not fail the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Returns the next started screen, or null when the load opened none.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Caches settings and a ready chart whose Prastara snapshot is dated NOW, so the screen's own
     * load finds them (the engine itself is blocked by the hidden label data).
     */
    static ChartReadiness cacheChart(boolean houses) {
        ChartSettings settings = new ChartSettings();
        settings.birthData = new BirthData();
        settings.createdDate = NOW;
        settings.modality = Modality.A;
        settings.shouldCompute = settings.shouldRender = Boolean.FALSE;
        // The settings go into the static cache that the screen reads when it starts.
        AppTelemetry.config = settings;
        ChartReadiness chart = new ChartReadiness();
        EnumMap<Planet, Object> some = new EnumMap<>(Planet.class);
        some.put(Planet.SUN, 1);
        chart.input = new ChartInput();
        chart.ephemeris = new TransitSnapshot();
        chart.ephemeris.positions = some;
        // Dated NOW to match settings.createdDate; a different date makes the screen ask the
        // engine again, as nextShiftsTheDateAndReloads shows.
        chart.ephemeris.saved = NOW;
        chart.settings = new calc.PlanetaryPositions();
        chart.planetPositions = new model.PlanetData();
        chart.planetPositions.longitudes = chart.planetPositions.latitudes = some;
        // houses picks which of the two chart requirements is set; every test shown here passes
        // false.
        chart.requireHouses = houses;
        chart.requireAspects = !houses;
        KakshyaSnapshot snapshot = new KakshyaSnapshot();
        // 6 is the value the Bindus line shows; bindusGained is set but not checked here.
        snapshot.bindus = 6;
        snapshot.bindusGained = 2;
        snapshot.date = NOW;
        EnumMap<Planet, EventWindow> windows = new EnumMap<>(Planet.class);
        for (Planet planet : Planet.values()) {
            EventWindow window = new EventWindow();
            // The windows are identical for every planet, so any row gives the same progress and
            // the same next-date arithmetic.
            window.startDate = new Date(NOW.getTime() - 30 * HOUR);
            window.endDate = new Date(NOW.getTime() + 10 * HOUR);
            window.primaryPlanet = window.secondaryPlanet = planet;
            // Even ordinals are marked active and odd ones inactive.
            window.isActive = planet.ordinal() % 2 == 0;
            windows.put(planet, window);
        }
        snapshot.windows = windows;
        chart.aspects = snapshot;
        AppTelemetry.chartState = chart;
        // an empty label table: names show empty, no hidden strings are needed
        LabelLoader.table = new Gson().fromJson(
                "{\"m9p_1MQ\":{},\"Upj_Iou\":{},\"3KN_TYb\":{},\"TAC_ee4\":{}}", LabelTable.class);
        return chart;
    }

    @After
    public void clearCaches() {
        // All three are static and would otherwise leak into the next test's load.
        AppTelemetry.config = null;
        AppTelemetry.chartState = null;
        LabelLoader.table = null;
    }

    @Test
    public void realLoadEndsOnErrorScreen() throws Exception {
        PrastaraActivity activity = Robolectric.buildActivity(PrastaraActivity.class).setup().get();
        // Nothing is cached here, so the load must reach the engine, end on the error screen and
        // finish this one.
        Intent next = waitForLoad(activity, () -> activity.initialized);
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadFillsOneRowPerPlanet() throws Exception {
        cacheChart(false);
        PrastaraActivity activity = Robolectric.buildActivity(PrastaraActivity.class).setup().get();
        waitForLoad(activity, () -> !activity.loading);

        LinearLayout rows = activity.findViewById(R.id.id_transit_container);
        // Eight rows are expected, one per planet the screen lists.
        assertEquals(8, rows.getChildCount());
        assertEquals("Bindus: 6", ((TextView) activity.findViewById(R.id.id_transit_bindu)).getText().toString());
        TextView first = rows.getChildAt(0).findViewById(R.id.id_transit_planet_title);
        // The row title shows the planet's enum name.
        assertEquals("SUN", first.getText().toString());
        // 30 of 40 hours done, 10 hours left
        TextView progress = rows.getChildAt(0).findViewById(R.id.id_transit_planet_progress);
        assertEquals("75% done", progress.getText().toString());
        // A successful load keeps the screen open, unlike the engine path.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nextShiftsTheDateAndReloads() throws Exception {
        cacheChart(false);
        PrastaraActivity activity = Robolectric.buildActivity(PrastaraActivity.class).setup().get();
        waitForLoad(activity, () -> !activity.loading);

        LinearLayout rows = activity.findViewById(R.id.id_transit_container);
        // Row 2's next button; every window ends at NOW + 10 h.
        rows.getChildAt(2).findViewById(R.id.next_transit_data).performClick();
        // window end plus five hours
        assertEquals(new Date(NOW.getTime() + 15 * HOUR), activity.settings.createdDate);
        // The click starts the reload at once.
        assertTrue(activity.loading);
        // the snapshot is for another date, so the engine is asked and the load ends on the error screen
        Intent next = waitForLoad(activity, () -> activity.initialized);
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickedDateIsApplied() throws Exception {
        cacheChart(false);
        PrastaraActivity activity = Robolectric.buildActivity(PrastaraActivity.class).setup().get();
        waitForLoad(activity, () -> !activity.loading);

        activity.findViewById(R.id.id_fab_ico).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.id_date_picker)).updateDate(2031, 4, 17);
        ((CheckBox) dialog.findViewById(R.id.id_time_option)).setChecked(true);
        // With the time option checked, no time dialog follows; the picker's month 4 is May,
        // because months are zero-based.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // GregorianCalendar months are zero-based like the picker's, so both name the same day at
        // 9:00.
        assertEquals(new GregorianCalendar(2031, 4, 17, 9, 0).getTime(), activity.settings.createdDate);
        // the engine is asked for the new date, so the load ends on the error screen
        waitForLoad(activity, () -> activity.initialized);
    }
}
