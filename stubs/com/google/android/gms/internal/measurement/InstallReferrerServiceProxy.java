// Stand-in for a measurement internal: the binder proxy to the Play install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class InstallReferrerServiceProxy extends com.google.android.gms.internal.location.BaseProxy implements InstallReferrerService {
    public InstallReferrerServiceProxy(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
