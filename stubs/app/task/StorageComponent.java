// Stand-in for a measurement internal: the local measurement database.
package app.task;

import component.Component;

public final class StorageComponent extends Component {
    public StorageComponent(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void initialize() {
        markInitialized();
    }

    public void clear() {
        runtime.context.deleteDatabase("google_app_measurement_local.db");
    }
}
