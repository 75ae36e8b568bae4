// Stand-in for the measurement SDK client (zzef): its log tag, registered listeners and remote service,
// and execute = run on its worker.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MeasurementClient {
    public final String tag;
    public final List<Pair<Object, EventListenerWrapper>> listeners = new ArrayList<>();
    public Service service;
    private final Executor worker;

    public MeasurementClient(String tag, Executor worker) {
        this.tag = tag;
        this.worker = worker;
    }

    public final void execute(Runnable task) {
        worker.execute(task);
    }

    /** Stand-in for the remote measurement service interface. */
    public interface Service {
        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws android.os.RemoteException;
    }
}
