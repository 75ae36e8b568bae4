/*
 * Covers the screens around a failed or finished start. The main screen's real load has no engine
 * data here and ends on ErrorActivity. The tests also check the error and exit screens' buttons
 * and back handling, the result callback that chooses between those screens, and the telemetry
 * event path. nextScreen() polls the looper until some screen is started. Tests that depend on
 * process-wide state, such as the default locale or the telemetry flag, set it themselves first.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import app.callbacks.AstaResultCallback;
import app.ui.AppTelemetry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Waits for the background load and returns the screen it opened. */
    private static Intent nextScreen(AstaActivity activity) throws InterruptedException {
        // Up to 100 polls, 50 ms apart; the first started intent ends the wait, and none at all
        // fails the test.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened");
    }

    @Test
    public void launcherLoadsThenShowsErrorScreen() throws Exception {
        AstaActivity activity = Robolectric.buildActivity(AstaActivity.class).setup().get();

        Intent next = nextScreen(activity);

        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        // The result step is expected to run and close the main screen behind the error screen.
        assertTrue(activity.resultHandled);
        assertTrue(activity.isFinishing());
        // The error screen is built from the very intent the main screen sent.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        assertEquals(error.getString(R.string.str_err_errorDescStr),
                ((TextView) error.findViewById(R.id.id_err_errorDescStr)).getText().toString());
    }

    @Test
    public void errorScreenRestartsMainScreenAndBackGoesHome() {
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        // Restart starts the main screen again and closes the error screen.
        error.findViewById(R.id.id_err_restart).performClick();
        assertEquals(AstaActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        assertTrue(error.isFinishing());

        ErrorActivity other = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        // Back goes to the home screen rather than to the main screen, and finishes the error
        // screen.
        other.onBackPressed();
        assertTrue(org.robolectric.Shadows.shadowOf(other).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(other.isFinishing());
    }

    @Test
    public void errorScreenInPrivateModeSaysSo() {
        Locale locale = Locale.getDefault();
        // The description depends on the default locale; with Germany it is expected to be the
        // private-mode text.
        Locale.setDefault(Locale.GERMANY);
        try {
            ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
            assertEquals(error.getString(R.string.str_err_errorDescStrPrivate),
                    ((TextView) error.findViewById(R.id.id_err_errorDescStr)).getText().toString());
        } finally {
            // Restored in finally because the default locale is shared by every later test in the
            // run.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void exitScreenClosesAndBackGoesHome() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Close only finishes the exit screen; no next screen is checked.
        exit.findViewById(R.id.id_exit_close).performClick();
        assertTrue(exit.isFinishing());

        ExitActivity other = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Back from the exit screen also goes to the home screen.
        other.onBackPressed();
        assertTrue(org.robolectric.Shadows.shadowOf(other).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void exitCodeOpensExitScreenAndOtherResultsTheErrorScreen() {
        ActivityController<AstaActivity> controller = Robolectric.buildActivity(AstaActivity.class);
        // The activity is only constructed, and that is enough for the callback to start screens
        // from it.
        AstaActivity activity = controller.get();
        // This result code is expected to lead to the exit screen, and a null result, below, to
        // the error screen.
        new AstaResultCallback(activity).onResult(934589789);
        assertEquals(ExitActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity, so the next-started check sees only the error screen's intent.
        AstaActivity other = Robolectric.buildActivity(AstaActivity.class).get();
        new AstaResultCallback(other).onResult(null);
        assertEquals(ErrorActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void telemetryEventReachesAnalyticsStandIn() {
        // Old log entries are cleared so that only this event's output is searched.
        ShadowLog.clear();
        // Reset so the outcome does not depend on whether an earlier test already set analytics
        // up.
        AppTelemetry.analyticsInitialized = false;
        AppTelemetry.logEvent("chart-open");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is expected with its hyphen turned into an underscore, logged at INFO
            // under the FirebaseAnalytics tag.
            logged |= item.type == Log.INFO && item.msg.contains("chart_open");
        }
        assertTrue(logged);
    }
}
