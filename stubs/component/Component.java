// Stand-in for a measurement internal: the base of the measurement runtime's components.
package component;

import app.task.MeasurementRuntime;

public class Component {
    public final MeasurementRuntime runtime;
    public boolean initialized;

    public Component(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkWorkerThread() {
        runtime.scheduler.checkWorkerThread();
    }

    public void checkInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    /** Counts this component as initialized with its runtime; a second call throws. */
    protected final void markInitialized() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        runtime.initializedCount.incrementAndGet();
        initialized = true;
    }
}
