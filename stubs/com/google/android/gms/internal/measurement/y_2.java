// Stand-in for a measurement internal: the binder proxy to the Play install referrer service.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class y_2 extends com.google.android.gms.internal.location.BaseProxy implements a0_2 {
    public y_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 0);
    }
}
