/*
 * Turns a Robolectric test run into a console view of the app. An intent is chosen and an activity
 * built from it, then a polling loop hands control to every screen that activity starts. Once the
 * loop ends, print() walks the last screen's view tree.
 */
package au.com.evnelia.asta.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command (not part of the test suite): starts the app from its launcher, or
 * the activity named by -Dstart.activity, lets the main looper run while the background work
 * goes on, follows the screens it opens and prints the one that shows with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The system property is empty by default, which selects the launcher intent.
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage("au.com.evnelia.asta.app")
                : new Intent().setClassName("au.com.evnelia.asta.app", name.contains(".") ? name : "au.com.evnelia.asta.app." + name);
        // The class comes from the intent's component, so an unknown name fails here with
        // ClassNotFoundException.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // About five seconds of 100 ms steps. A new screen resets the counter, so each screen gets
        // nearly a full wait, and a chain of screens that keeps starting others keeps the loop
        // running.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped because there is no
            // class to build.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                i = 0;
            }
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
