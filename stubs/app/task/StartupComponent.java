// Stand-in for a measurement internal: the first component the runtime starts.
package app.task;

import component.Component;

public final class StartupComponent extends Component {
    public StartupComponent(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void startUp() {
        markInitialized();
    }
}
