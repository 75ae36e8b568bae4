package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.astro.ChartData;
import app.callbacks.DialogClickHandler;
import app.callbacks.TimingClickListener;
import app.period.TransitPeriod;
import astrology.LabelLoader;
import astrology.Nakshatra;
import astrology.Planet;
import astrology.Rashi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.astro.PlanetValues;

@RunWith(RobolectricTestRunner.class)
public class TimingActivityTest {

    /** A ready chart with timing tables: every planet's houses count from sign 3. */
    static void cacheTiming() {
        ChartData data = new ChartData();
        data.date = PrastaraActivityTest.NOW;
        EnumMap[] perPlanet = new EnumMap[5];
        for (int m = 0; m < 5; m++) {
            perPlanet[m] = new EnumMap<>(Planet.class);
        }
        PlanetValues source = new PlanetValues();
        source.values = perPlanet[4];
        for (Planet planet : Planet.values()) {
            HashMap<Integer, Object> signs = new HashMap<>(), stars = new HashMap<>();
            for (int i = 1; i <= 12; i++) {
                signs.put(i, Rashi.values()[i - 1]);
                stars.put(i, Nakshatra.values()[i * 2]);
            }
            perPlanet[0].put(planet, 7);
            perPlanet[1].put(planet, signs);
            perPlanet[2].put(planet, stars);
            perPlanet[3].put(planet, 5);
            perPlanet[4].put(planet, 3);
        }
        data.planetSigns = data.planetHouses = data.planetLongitudes = perPlanet[0];
        data.planetLatitudes = perPlanet[1];
        data.planetSpeeds = perPlanet[2];
        data.source = source;
        TransitPeriod period = new TransitPeriod();
        period.start = PrastaraActivityTest.NOW;
        period.end = new Date(PrastaraActivityTest.NOW.getTime() + 100 * PrastaraActivityTest.HOUR);
        EnumMap<Rashi, TransitPeriod> bySign = new EnumMap<>(Rashi.class);
        EnumMap<Nakshatra, TransitPeriod> byStar = new EnumMap<>(Nakshatra.class);
        for (Rashi rashi : Rashi.values()) {
            bySign.put(rashi, period);
        }
        for (Nakshatra star : Nakshatra.values()) {
            byStar.put(star, period);
        }
        data.houseCusps = data.retrogrades = data.nakshatras = data.conjunctions = bySign;
        data.signCusps = data.dignities = data.aspects = data.combustions = byStar;
        PrastaraActivityTest.cacheChart(true).chart = data;
        // star captions go through Html.fromHtml, which takes no null: blank names, no hidden strings
        for (Nakshatra star : Nakshatra.values()) {
            LabelLoader.table.getNakshatraLabels().put(star.name(), "");
        }
    }

    static TimingActivity loaded() throws InterruptedException {
        cacheTiming();
        TimingActivity activity = Robolectric.buildActivity(TimingActivity.class).setup().get();
        PrastaraActivityTest.waitForLoad(activity, () -> activity.listAdapter != null);
        return activity;
    }

    @After
    public void clearCaches() {
        new PrastaraActivityTest().clearCaches();
    }

    @Test
    public void realLoadEndsOnErrorScreen() throws Exception {
        TimingActivity activity = Robolectric.buildActivity(TimingActivity.class).setup().get();
        Intent next = PrastaraActivityTest.waitForLoad(activity, () -> activity.isFinishing());
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pickedPlanetReloadsForIt() throws Exception {
        TimingActivity activity = loaded();
        assertSame(Planet.SUN, activity.planet);

        new DialogClickHandler(new TimingClickListener(activity, 1),
                new ArrayList<>(Collections.singletonList("mars")), new AtomicInteger(0))
                .onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.findViewById(R.id.id_tim_loader).isShown());
        PrastaraActivityTest.waitForLoad(activity, () -> activity.planet == Planet.MARS);

        assertSame(Planet.MARS, activity.listAdapter.planet);
        assertEquals("MARS", ((TextView) activity.findViewById(R.id.id_tim_planet)).getText().toString());
        // houses count from the planet's sign 3
        assertEquals(3, activity.listAdapter.offset);
    }

    @Test
    public void groupControlCollapsesAndExpandsAll() throws Exception {
        TimingActivity activity = loaded();
        ExpandableListView table = activity.findViewById(R.id.id_tim_transit_tbl);
        TextView control = activity.findViewById(R.id.id_tim_group_control);
        assertTrue(table.isGroupExpanded(0));

        control.performClick();
        assertFalse(table.isGroupExpanded(0));
        assertEquals("Expand all", control.getText().toString());

        control.performClick();
        for (int i = 0; i < 12; i++) {
            assertTrue(table.isGroupExpanded(i));
        }
        assertEquals("Collapse all", control.getText().toString());
    }

    @Test
    public void loadingListIgnoresGroupClicks() throws Exception {
        TimingActivity activity = loaded();
        ExpandableListView table = activity.findViewById(R.id.id_tim_transit_tbl);
        int group = table.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
        android.view.View view = activity.listAdapter.getGroupView(1, false, null, table);

        activity.listAdapter.loading = true;
        table.performItemClick(view, group, 1);
        assertFalse(table.isGroupExpanded(1));

        activity.listAdapter.loading = false;
        table.performItemClick(view, group, 1);
        assertTrue(table.isGroupExpanded(1));
    }
}
