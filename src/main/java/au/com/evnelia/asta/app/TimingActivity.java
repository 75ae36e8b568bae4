/*
 * Shows one planet's timing list after a background step that fetches the shared settings and
 * chart state and updates the chart when its date differs. On success the callback dispatches kind
 * 7 with the planet, and on error it opens the error screen.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;

import app.dispatch.DispatchRunnable;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.callbacks.StaticInitTask;
import app.callbacks.TimingRefreshRunnable;
import app.shared.TimedTask;
import app.ui.AppGuard;
import app.ui.AppTelemetry;
import app.ui.listeners.TimingListAdapter;
import app.ui.GuardedCallback;
import app.ui.UiUtils;
import astrology.Planet;

import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The transit timing screen: for one planet, the twelve houses with the next and previous good
 * and bad periods of its transit through each house's sign and star.
 */
public class TimingActivity extends BaseActivity {

    /** The planet shown first. */
    public static Planet defaultPlanet = Planet.SUN;

    public Planet planet;
    public ChartSettings settings;
    public ChartReadiness loader;
    public TimingListAdapter listAdapter;
    public String expandAllHtml;
    public String collapseAllHtml;
    public String collapseAllText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timing);
        // defaultPlanet is static, so any change to it carries over to the next time this screen
        // is created in the process.
        showPlanet(defaultPlanet);
    }

    public FloatingActionButton getFab() {
        return findViewById(R.id.id_fab_ico);
    }

    /** Loads the timing tables in the background, then shows them for the planet. */
    public void showPlanet(Planet planet) {
        showLoadingView(R.id.id_tim_loader, R.id.id_tim_main, true);
        GuardedCallback callback = new GuardedCallback(new DispatchRunnable(7, this, planet),
                result -> UiUtils.startErrorActivity(this), new StaticInitTask(1), "TA");
        AppGuard.runInBackground(new TimedTask(() -> {
            settings = AppTelemetry.getConfig(true, false);
            loader = AppTelemetry.getChartState(true, false);
            // The chart is recomputed only when there is none or its date differs from the
            // settings' created date; otherwise the cached chart is reused.
            if (loader.chart == null || !settings.createdDate.equals(loader.chart.date)) {
                p3_2.q(settings, loader);
            }
            // success is set before the callback is posted, so the callback already reads it as
            // set when it runs on the UI thread.
            callback.success = true;
            runOnUiThread(callback);
            return null;
        }, new TimingRefreshRunnable(this, callback, 0), new TimingRefreshRunnable(this, callback, 1),
                "TA", 18));
    }
}
