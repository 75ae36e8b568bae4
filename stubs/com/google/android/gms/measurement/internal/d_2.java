// Stand-in for a measurement internal: the service-side measurement manager.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.MeasurementRuntime;
import app.task.j1_2;
import app.task.WorkerScheduler;
import component.Component;

public class d_2 extends Component {
    /** Runnables waiting for the manager. */
    public List<Runnable> E;
    /** The scion that logs for this service. */
    public j1_2 A;
    private final Map<String, zzai> conditionalProperties = new HashMap<>();

    public d_2(MeasurementRuntime runtime) {
        super(runtime);
    }

    public void j() {
        checkInitialized();
    }

    public WorkerScheduler c() {
        return runtime.scheduler;
    }

    /** The app info for an app id, or null for an app this runtime does not measure. */
    public zzr z(String appId) {
        return appId.equals(runtime.getIdentity().getGmpAppId()) ? new zzr(appId) : null;
    }

    /** Sets a conditional user property. */
    public void U(zzai property, zzr appInfo) {
        conditionalProperties.put(appInfo.appId + "/" + property.r.name, property);
    }

    /** Clears a conditional user property. */
    public void P(zzai property, zzr appInfo) {
        conditionalProperties.remove(appInfo.appId + "/" + property.r.name);
    }

    /** The network response of a named upload: logged. */
    public void t(String name, int status, IOException error, byte[] body, Map<?, ?> headers) {
        runtime.logger.verbose.log(name, "Network response, status", status);
    }

    /** Runs the waiting runnables. */
    public void X() {
        List<Runnable> waiting = E;
        E = null;
        for (Runnable task : waiting) task.run();
    }
}
