// Stand-in for a measurement internal: a request of one kind sent with given app info.
package app.task;

import com.google.android.gms.measurement.internal.zzr;

public final class AppInfoServiceTask implements Runnable {
    private final ServiceClient client;
    private final zzr appInfo;
    private final int kind;

    public AppInfoServiceTask(ServiceClient client, zzr appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.call(kind, appInfo);
    }
}
