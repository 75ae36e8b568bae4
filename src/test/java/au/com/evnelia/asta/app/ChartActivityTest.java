/*
 * Robolectric tests for the chart screen. It shows each planet's Ashtakavarga bindus per house as
 * weighted bars, and their sum (SAV) for a chosen planet set. Without the chart engine a real load
 * ends on ErrorActivity. Most tests therefore use filledScreen, which fills chartData and
 * birthProfile by hand and runs ChartScreenHandler kind 10 to draw them. The helpers read a cell's
 * text, tell whether it is bold (any StyleSpan), read a bar's layout weight and drive the SAV-type
 * dialog. LabelLoader.table is static, so clearLabels resets it after every test.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.callbacks.ChartScreenHandler;
import androidx.appcompat.app.AlertDialog;
import app.astro.TransitSnapshot;

import app.astro.PlanetSet;
import app.prefs.PreferenceStore;
import astro.PlanetPosition;
import astrology.LabelLoader;
import astrology.LabelTable;
import astrology.Planet;
import model.PlanetData;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {

    @After
    public void clearLabels() {
        LabelLoader.table = null;
    }

    /**
     * The screen behind the engine: every planet has 4 bindus in each sign (the Lagna 1) and sits
     * in sign 2, Saturn's bindus vary; the ascendant is sign 10, so sign 2 is house 5.
     */
    private static ChartActivity filledScreen() {
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).create().visible().get();
        // An empty label table: house names are left out (no label strings)
        LabelLoader.table = new Gson().fromJson("{\"Qti_fOU\":{}}", LabelTable.class);
        EnumMap<Planet, List<Integer>> scores = new EnumMap<>(Planet.class);
        EnumMap<Planet, PlanetPosition> positions = new EnumMap<>(Planet.class);
        for (Planet planet : Planet.values()) {
            // Each list holds twelve bindus, one per sign index 0 to 11.
            scores.put(planet, Collections.nCopies(12, planet == Planet.ASCENDANT ? 1 : 4));
            PlanetPosition position = new PlanetPosition();
            position.signIndex = 2;
            position.score = 4;
            positions.put(planet, position);
        }
        // Saturn has 2 in sign 2 and its maximum, 6, in sign 5. With ascendant sign 10, house =
        // (sign - 10 + 12) % 12 + 1, so sign 2 is house 5, sign 5 is house 8 and sign 10 (value 5)
        // is house 1.
        scores.put(Planet.SATURN, Arrays.asList(3, 5, 2, 4, 1, 6, 0, 2, 3, 4, 5, 1));
        positions.get(Planet.SATURN).score = 2;
        activity.chartData = new PlanetData();
        activity.chartData.scoresByPlanet = scores;
        activity.birthProfile = new TransitSnapshot();
        activity.birthProfile.positions = positions;
        activity.birthProfile.saved = new Date(0);
        activity.ascendantSign = 10;
        // Draws the screen from the hand-filled fields; idling the main looper runs the UI work it
        // posted before any assert.
        new ChartScreenHandler(activity, 10).run();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ChartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean bold(ChartActivity activity, int id) {
        CharSequence text = ((TextView) activity.findViewById(id)).getText();
        // Text that is a plain String has no spans, so only Spanned text carrying a StyleSpan
        // counts as bold.
        return text instanceof Spanned
                && ((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0;
    }

    private static float weight(ChartActivity activity, int id) {
        // Bars are sized by LinearLayout weights, so a bar's length is read as its weight.
        return ((LinearLayout.LayoutParams) activity.findViewById(id).getLayoutParams()).weight;
    }

    /**
     * Depth-first search for the first ListView, used to reach the list inside an AlertDialog's
     * decor view.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static void chooseSavType(ChartActivity activity, int position) {
        activity.findViewById(R.id.id_ch_sav_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the row at the set's ordinal, then confirms with the positive button before
        // draining the looper.
        findList(dialog.getWindow().getDecorView()).performItemClick(null, position, position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void assertErrorScreen(ChartActivity activity) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, draining the looper until the screen finishes, about
        // five seconds in all.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ErrorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadEndsOnErrorScreenWithoutChartEngine() throws Exception {
        ChartActivity activity = Robolectric.buildActivity(ChartActivity.class).setup().get();
        // The loader is visible while the chart is loading.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_chart_loader).getVisibility());
        assertErrorScreen(activity);
    }

    @Test
    public void barsScaleToHighestScoreAndPlanetHouseIsBold() {
        ChartActivity activity = filledScreen();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_chart_main).getVisibility());
        // Saturn: house 8 (sign 5) has the highest score 6, house 5 (sign 2) holds Saturn with 2
        assertEquals(6f, weight(activity, R.id.ch_asta_08), 0);
        // Each bar and its remainder share a weight of 6, so house 8 gets 6 and 0, and house 5
        // gets 2 and 6 - 2 = 4.
        assertEquals(0f, weight(activity, R.id.ch_val_asta_remain_08), 0);
        assertEquals(2f, weight(activity, R.id.ch_asta_05), 0);
        assertEquals(4f, weight(activity, R.id.ch_val_asta_remain_05), 0);
        assertEquals("5", text(activity, R.id.ch_val_asta_01));
        // The house that holds the planet shows its score in parentheses and in bold.
        assertEquals("(2)", text(activity, R.id.ch_val_asta_05));
        assertTrue(bold(activity, R.id.ch_val_asta_05));
        assertFalse(bold(activity, R.id.ch_val_asta_01));
        assertEquals("#5", text(activity, R.id.id_tbl_planet_house_no));
        // SAV of the default set: six planets with 4 plus Saturn; the planet's house is selected
        assertEquals("26", text(activity, R.id.ch_val_sarva_05));
        // House 8 is sign 5: six planets with 4 each make 24, plus Saturn's 6, giving 30; house 5
        // gives 24 + 2 = 26.
        assertEquals("30", text(activity, R.id.ch_val_sarva_08));
        assertTrue(bold(activity, R.id.ch_val_sarva_05));
        assertEquals("#5", text(activity, R.id.id_tbl_house_no));
    }

    @Test
    public void planetChoiceAndSeekBarSelectHouse() {
        ChartActivity activity = filledScreen();

        // Jupiter has 4 in every sign, so house 5 shows (4). Its bar still has weight 6, because
        // the planet's highest score fills the whole bar.
        activity.findViewById(R.id.id_ch_planets).findViewWithTag("JUPITER").performClick();
        assertEquals("(4)", text(activity, R.id.ch_val_asta_05));
        assertEquals(6f, weight(activity, R.id.ch_asta_01), 0);

        SeekBar seekBar = activity.findViewById(R.id.id_tbl_house_seeker);
        // The thumb is drawn as wide as a house column, the track padded by half of it
        assertTrue(seekBar.getThumb() instanceof BitmapDrawable);
        assertEquals(activity.findViewById(R.id.ch_val_sarva_01).getWidth() / 2, seekBar.getPaddingLeft());
        // Progress is zero-based, so 7 selects house 8, whose SAV is 30.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 7, true);
        assertEquals("#8", text(activity, R.id.id_tbl_house_no));
        assertTrue(text(activity, R.id.id_asta_house_score).contains("30"));
        assertTrue(text(activity, R.id.id_asta_house_state_desc)
                .startsWith(activity.getString(R.string.str_good)));
        assertTrue(bold(activity, R.id.ch_val_sarva_08));
        // Selecting a house moves the bold from house 5 to house 8.
        assertFalse(bold(activity, R.id.ch_val_sarva_05));
    }

    @Test
    public void newSavTypeIsStoredAndReloads() throws Exception {
        ChartActivity activity = filledScreen();

        // Choosing a different set stores its enum name under pref_default_sav_type and reloads
        // the chart; without the engine, that reload ends on the error screen.
        chooseSavType(activity, PlanetSet.PLUS_ASC.ordinal());

        assertEquals("PLUS_ASC", PreferenceStore.getString("pref_default_sav_type", false));
        assertEquals(PlanetSet.PLUS_ASC, activity.savType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_chart_loader).getVisibility());
        assertErrorScreen(activity);
    }

    @Test
    public void storedSavTypeIsUsedAndChoosingItAgainDoesNothing() {
        // The preference is stored before the screen opens, so filledScreen's first draw already
        // uses PLUS_NODE.
        PreferenceStore.putString("pref_default_sav_type", "PLUS_NODE", false);
        ChartActivity activity = filledScreen();
        // Rahu's 4 bindus join the default set's 26
        assertEquals("30", text(activity, R.id.ch_val_sarva_05));

        // Confirming the set already in use starts no reload: the chart stays shown and no
        // activity starts.
        chooseSavType(activity, PlanetSet.PLUS_NODE.ordinal());

        assertEquals(PlanetSet.PLUS_NODE, activity.savType);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_chart_main).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
