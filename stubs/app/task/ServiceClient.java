// Stand-in for a measurement internal: the client side of the measurement service connection.
package app.task;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import component.Component;

public final class ServiceClient extends Component {
    public MeasurementService service;
    public ScheduledExecutorService retryExecutor;
    private long lastActivity;

    public ServiceClient(MeasurementRuntime runtime) {
        super(runtime);
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.service = null;
        client.runtime.logger.verbose.log(name, "Disconnected from device MeasurementService");
    }

    public void initialize() {
        markInitialized();
    }

    public boolean hasConnectedService() {
        return service != null;
    }

    /** Whether the service was found usable; a connection failure clears it. */
    public boolean canSendToService() {
        return runtime.prefs.getPreferences().getBoolean("use_service", false);
    }

    public void handleConnectionFailure() {
        runtime.prefs.getPreferences().edit().putBoolean("use_service", false).apply();
    }

    public zzr getAppInfo(boolean withHealthData) {
        return new zzr(runtime.getIdentity().getGmpAppId());
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Sends one request to the bound service; without one, the request is logged and dropped. */
    public Object call(int kind, Object argument) {
        try {
            if (service != null) return service.send(kind, argument);
            runtime.logger.error.log(kind, "Discarding request, no connected service. Kind");
        } catch (RemoteException e) {
            runtime.logger.error.log(e, "Failed to send request to the service");
        }
        return null;
    }

    public void clearData() {
        call(0, getAppInfo(false));
    }

    /** Drops the binding; the next connection starts afresh. */
    public void restart() {
        service = null;
    }

    public void requestAppInstanceId(AtomicReference result) {
        result.set(call(2, getAppInfo(false)));
    }

    public void sendConsentBundle(Bundle consent) {
        call(3, consent);
    }

    public void recordActivity() {
        lastActivity = SystemClock.elapsedRealtime();
    }
}
