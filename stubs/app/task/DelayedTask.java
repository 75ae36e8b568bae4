// Stand-in for a measurement internal: the frontend's delayed tasks (0: trigger URIs, 2: TCF data).
package app.task;

import com.google.android.gms.measurement.internal.b_2;

public final class DelayedTask extends DelayedRunnable {
    private final b_2 frontend;
    private final int kind;

    public DelayedTask(b_2 frontend, MeasurementRuntime runtime, int kind) {
        super(runtime);
        this.frontend = frontend;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (kind == 2) {
            frontend.v();
        } else {
            frontend.A();
        }
    }
}
