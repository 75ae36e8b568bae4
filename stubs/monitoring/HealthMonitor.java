// Stand-in for a measurement internal: the health monitor sampled over an interval.
package monitoring;

import app.task.MeasurementPrefs;

public final class HealthMonitor {
    private final MeasurementPrefs prefs;
    private final long interval;

    public HealthMonitor(MeasurementPrefs prefs, long interval) {
        this.prefs = prefs;
        this.interval = interval;
    }
}
