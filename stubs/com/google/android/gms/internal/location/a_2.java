// Stand-in for play-services' merged AIDL proxy base (internal.location.zza and kin, R8-merged): the remote binder and its interface.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class a_2 implements IInterface {
    public final IBinder n;
    public final String descriptor;

    /** id: the merged class's R8 id, which changes nothing here. */
    public a_2(IBinder remote, String descriptor, int id) {
        this.n = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return n;
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel c() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
}
