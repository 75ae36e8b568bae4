// Stand-in for a renamed play-services-location internal: the base binder proxy (n = remote binder, c = a request parcel).
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;

public class a_2 {
    public final IBinder n;
    private final String descriptor;

    public a_2(IBinder n, String descriptor) {
        this.n = n;
        this.descriptor = descriptor;
    }

    public final Parcel c() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
