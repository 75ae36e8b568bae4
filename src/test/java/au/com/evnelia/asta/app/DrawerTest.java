/*
 * Robolectric tests for the main screen's navigation drawer. Each navigation item starts its
 * screen while Home stays checked. The profile items save, load and clear birth profiles, which
 * PreferenceStore keeps as a string set of JSON. Every test starts from MainScreenTest.loaded and
 * reuses its dialog helpers. pick fires an item through the menu, which reaches the installed
 * listener; tap clicks the drawn row, so row highlighting is exercised too.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.astro.BirthData;
import app.prefs.PreferenceStore;

import app.astro.BirthProfiles;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Picks a drawer item through the listener that the success step installed. */
    static void pick(AstaActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.id_nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    /** Taps the drawer row of the item, as a user does. */
    static void tap(AstaActivity activity, int id) {
        // The row has to be drawn in the drawer's view tree; the assert stops the test when no row
        // carries that id.
        View row = row(activity.findViewById(R.id.id_nav_view), id);
        assertNotNull(row);
        row.performClick();
    }

    /**
     * Depth-first search for the NavigationMenuItemView whose menu item has this id; returns null
     * when there is none.
     */
    static View row(View view, int id) {
        if (view instanceof NavigationMenuItemView
                && ((NavigationMenuItemView) view).getItemData().getItemId() == id) return view;
        // The loop condition checks for ViewGroup first, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    static String toast() {
        // Toasts here use a custom view, so the message is read from its R.id.toast_text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    static BirthData profile(String name) throws Exception {
        // Each profile starts from fromJson(null), and only its name sets it apart, so saved
        // profiles differ by name alone.
        BirthData data = BirthProfiles.fromJson(null);
        data.setName(name);
        return data;
    }

    static void saved(BirthData... profiles) {
        HashSet<String> set = new HashSet<>();
        // The set holds JSON strings, so two profiles that serialise alike collapse into one
        // entry.
        for (BirthData data : profiles) set.add(BirthProfiles.toJson(data));
        PreferenceStore.putStringSet(set);
    }

    @After
    public void forgetLabels() {
        astrology.LabelLoader.table = null;
    }

    @Test
    public void itemsStartTheirScreens() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        // Pairs of drawer item id and the activity class that item must start.
        Object[][] items = {{R.id.id_nav_chart, ChartActivity.class}, {R.id.id_edit, InputActivity.class},
                {R.id.id_help, AboutActivity.class}, {R.id.id_nav_apps, AppsInfoActivity.class},
                {R.id.id_nav_prv, NoticeActivity.class}, {R.id.id_nav_time, TimingActivity.class},
                {R.id.id_nav_transit, PrastaraActivity.class}};
        for (Object[] item : items) {
            pick(activity, (Integer) item[0]);
            assertEquals(((Class) item[1]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Picking navigation items never moves the check off Home.
        assertTrue(((NavigationView) activity.findViewById(R.id.id_nav_view)).getMenu()
                .findItem(R.id.id_nav_home).isChecked());
    }

    @Test
    public void tappedRowLeavesOnlyHomeHighlighted() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        tap(activity, R.id.id_nav_chart);
        assertEquals(ChartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Menu menu = ((NavigationView) activity.findViewById(R.id.id_nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.id_nav_home).isChecked());
        assertFalse(menu.findItem(R.id.id_nav_chart).isChecked());
    }

    @Test
    public void unreadableSavedProfileOpensTheErrorScreen() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        HashSet<String> set = new HashSet<>();
        // A saved profile holding only a name cannot be read back as BirthData, so Load opens the
        // error screen.
        set.add("{\"name\":\"One\"}");
        PreferenceStore.putStringSet(set);
        pick(activity, R.id.id_load);
        assertEquals(ErrorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileSavedThenReportedAsAlreadySaved() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        pick(activity, R.id.id_save);
        // The first save adds the profile; the second finds the same JSON already stored, toasts
        // that it is saved and keeps one entry.
        assertTrue(toast().endsWith(activity.getString(R.string.str_hui_add_profile)));
        pick(activity, R.id.id_save);
        assertTrue(toast().endsWith(activity.getString(R.string.str_hui_profile_already_saved)));
        assertEquals(1, PreferenceStore.getStringSet(true).size());
        // The single stored JSON parses back equal to the birth data the screen is using.
        assertEquals(activity.config.birthData, BirthProfiles.fromJson(PreferenceStore.getStringSet(true).iterator().next()));
    }

    @Test
    public void savedProfileLoadsAsTheDefault() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        saved(profile("One"), profile("Two"));
        pick(activity, R.id.id_load);
        ListView list = MainScreenTest.list(MainScreenTest.dialog().getWindow().getDecorView());
        // The set has no fixed order, so the test reads which name sits at row 1 instead of
        // assuming it.
        String name = String.valueOf(list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        // The chosen profile becomes pref_default_request and the screen starts reprocessing;
        // await lets that finish before the test ends.
        assertEquals(name, BirthProfiles.fromJson(PreferenceStore.getString("pref_default_request", true)).getName());
        assertTrue(activity.processing);
        MainScreenTest.await(activity);
    }

    @Test
    public void markedProfileThenAllProfilesCleared() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        saved(profile("One"), profile("Two"), profile("Three"));
        pick(activity, R.id.id_clear_one);
        AlertDialog dialog = MainScreenTest.dialog();
        ListView list = dialog.getListView();
        String marked = String.valueOf(list.getAdapter().getItem(0));
        // The row is marked first, and removal happens on the positive button.
        list.performItemClick(null, 0, 0);
        MainScreenTest.press(dialog, DialogInterface.BUTTON_POSITIVE);
        HashSet<String> left = new HashSet<>();
        // Names identify profiles here because each profile was saved under a different name.
        for (String json : PreferenceStore.getStringSet(true)) left.add(BirthProfiles.fromJson(json).getName());
        assertEquals(2, left.size());
        assertFalse(left.contains(marked));

        pick(activity, R.id.id_clear_all);
        MainScreenTest.press(MainScreenTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Clear all empties the stored set after its confirm dialog, then toasts the deleted
        // message.
        assertTrue(PreferenceStore.getStringSet(true).isEmpty());
        assertTrue(toast().endsWith(activity.getString(R.string.str_hui_profile_deleted)));
    }

    @Test
    public void quitGoesHome() throws Exception {
        AstaActivity activity = MainScreenTest.loaded();
        pick(activity, R.id.id_nav_quit);
        Intent home = shadowOf(activity).getNextStartedActivity();
        // Quit starts the home screen, checked by its CATEGORY_HOME.
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
