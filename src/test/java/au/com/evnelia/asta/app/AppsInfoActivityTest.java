/*
 * Robolectric tests for the screen that lists the related apps as cards. They check the status
 * each card shows, what a tap on an installed app's card starts, and what a tap on an absent app's
 * card starts. Setup fakes Dasa as installed with a launcher activity. It then starts the screen
 * and lays the list out tall enough that every card is bound.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppsViewHolder;
import app.startup.AppRegistry;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/** Cards in the order as, da, gr, hm, pa, ra; Dasa is installed, Asta is this app. */
@RunWith(RobolectricTestRunner.class)
public class AppsInfoActivityTest {

    private AppsInfoActivity activity;
    private RecyclerView list;
    private String dasa;

    @Before
    public void setUp() {
        // The package name is read from the app's resources, so the fake install matches the name
        // the screen looks up.
        dasa = RuntimeEnvironment.getApplication().getString(R.string.str_apps_pkg_da);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = dasa;
        pm.installPackage(info);
        // An installed package alone has no launch intent; a MAIN/LAUNCHER activity gives the
        // package manager one for the OPEN action to start.
        ComponentName main = new ComponentName(dasa, dasa + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        activity = Robolectric.setupActivity(AppsInfoActivity.class);
        list = activity.findViewById(R.id.id_apps_list);
        // An exact 480 by 20000 measure and layout makes the RecyclerView bind all six cards,
        // because findViewHolderForAdapterPosition returns null for a card that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
    }

    private AppsViewHolder card(int position) {
        return (AppsViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listShowsEveryAppWithItsStatus() {
        assertEquals(6, list.getAdapter().getItemCount());
        // Card 0 is this app, card 1 is the installed Dasa, and the other four are not installed.
        String[] status = {"THIS APP", "OPEN", "GET", "GET", "GET", "GET"};
        for (int i = 0; i < status.length; i++) {
            assertEquals(status[i], card(i).status.getText().toString());
        }
        assertEquals("DASA", card(1).title.getText().toString());
    }

    @Test
    public void openStartsTheInstalledAppsLaunchIntent() {
        card(1).statusBlock.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(dasa, sent.getComponent().getPackageName());
        // Starting another app also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installOffAmazonStartsDownloadActivityForTheTappedApp() throws Exception {
        card(2).statusBlock.performClick();
        Intent sent = null;
        // The download screen starts asynchronously, so the test polls up to 100 times, 50 ms
        // apart, draining the main looper each time (about five seconds in all).
        for (int i = 0; i < 100 && sent == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            sent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(sent);
        assertEquals(DownloadActivity.class.getName(), sent.getComponent().getClassName());
        // After the tap, AppRegistry holds state 2 and the tapped app, card 2, whose key resource
        // is str_apps_key_gr.
        assertEquals(2, AppRegistry.state);
        assertEquals(R.string.str_apps_key_gr, AppRegistry.currentApp.keyRes);
    }
}
