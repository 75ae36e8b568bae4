/*
 * A Callable that fills a ChartActivity's chart fields from AppTelemetry's chart state on the
 * calling thread. It then posts a GuardedCallback to the UI thread with a success flag. Any
 * exception is logged under a tag and makes the flag false. The callback is posted either way, and
 * call always returns null.
 */
package app.ui;

import app.astro.ChartReadiness;
import app.astro.HouseCusps;

import astrology.Rashi;

import au.com.evnelia.asta.app.ChartActivity;

import java.util.concurrent.Callable;

/**
 * Background work: mode 1 loads the chart of the Charts screen and posts the screen's callback
 * with the outcome.
 */
public final class ChartLoadTask implements Callable {

    public final int mode;
    public final Object target;
    public final Object callback;

    public ChartLoadTask(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public Object call() {
        ChartActivity activity = (ChartActivity) target;
        GuardedCallback guardedCallback = (GuardedCallback) callback;
        boolean success = true;
        try {
            ChartReadiness chart = AppTelemetry.getChartState(false, false);
            activity.chartData = chart.planetPositions;
            activity.birthProfile = chart.ephemeris;
            // data is cast to HouseCusps, and the ascendant longitude becomes its sign's ordinal.
            // A wrong type throws ClassCastException, which the catch turns into failure.
            activity.ascendantSign = Rashi.fromLongitude(((HouseCusps) chart.input.data).ascendant).ordinal();
        } catch (Exception e) {
            AppTelemetry.logException(e, "CA_oR");
            success = false;
        }
        // The flag is set before posting, so the callback sees the outcome when it runs on the UI
        // thread.
        guardedCallback.success = success;
        activity.runOnUiThread(guardedCallback);
        return null;
    }
}
