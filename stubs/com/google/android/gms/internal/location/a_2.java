// Stand-in for a renamed Play services internal: the base of binder proxies (interface token, transact).
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    private final IBinder remote;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** A request parcel headed with the interface token. */
    public final Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request under the code and returns the reply; the request is recycled. */
    public final Parcel H(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
