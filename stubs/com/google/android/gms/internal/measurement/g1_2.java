// Stand-in for the measurement SDK client (zzef): a = log tag, e = registered listeners, h = the remote
// service, b = run on its worker.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class g1_2 {
    public final String a;
    public final List<Pair<Object, d1_2>> e = new ArrayList<>();
    public Service h;
    private final Executor worker;

    public g1_2(String a, Executor worker) {
        this.a = a;
        this.worker = worker;
    }

    public final void b(Runnable task) {
        worker.execute(task);
    }

    /** Stand-in for the remote measurement service interface. */
    public interface Service {
        void registerOnMeasurementEventListener(d1_2 listener) throws android.os.RemoteException;
    }
}
