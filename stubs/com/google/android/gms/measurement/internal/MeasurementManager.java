// Stand-in for a measurement internal: the service-side measurement manager.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.MeasurementRuntime;
import app.task.MeasurementScion;
import app.task.WorkerScheduler;
import component.Component;

public class MeasurementManager extends Component {
    /** Runnables waiting for the manager. */
    public List<Runnable> pendingRunnables;
    /** The scion that logs for this service. */
    public MeasurementScion scion;
    private final Map<String, zzai> conditionalProperties = new HashMap<>();

    public MeasurementManager(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void ensureInitialized() {
        checkInitialized();
    }

    public WorkerScheduler getScheduler() {
        return runtime.scheduler;
    }

    /** The app info for an app id, or null for an app this runtime does not measure. */
    public zzr getAppInfo(String appId) {
        return appId.equals(runtime.getIdentity().getGmpAppId()) ? new zzr(appId) : null;
    }

    /** Sets a conditional user property. */
    public void setConditionalProperty(zzai property, zzr appInfo) {
        conditionalProperties.put(appInfo.appId + "/" + property.property.name, property);
    }

    /** Clears a conditional user property. */
    public void clearConditionalProperty(zzai property, zzr appInfo) {
        conditionalProperties.remove(appInfo.appId + "/" + property.property.name);
    }

    /** The network response of a named upload: logged. */
    public void onNetworkResponse(String name, int status, IOException error, byte[] body, Map<?, ?> headers) {
        runtime.logger.verbose.log(name, "Network response, status", status);
    }

    /** Runs the waiting runnables. */
    public void runPendingRunnables() {
        List<Runnable> waiting = pendingRunnables;
        pendingRunnables = null;
        for (Runnable task : waiting) task.run();
    }
}
