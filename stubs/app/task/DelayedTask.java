// Stand-in for a measurement internal: the frontend's delayed tasks (0: trigger URIs, 2: TCF data).
package app.task;

import com.google.android.gms.measurement.internal.MeasurementFrontend;

public final class DelayedTask extends DelayedRunnable {
    private final MeasurementFrontend frontend;
    private final int kind;

    public DelayedTask(MeasurementFrontend frontend, MeasurementRuntime runtime, int kind) {
        super(runtime);
        this.frontend = frontend;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (kind == 2) {
            frontend.readTcfPreferences();
        } else {
            frontend.sendTriggerUris();
        }
    }
}
