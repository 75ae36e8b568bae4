// Stand-in for play-services' merged AIDL proxy base (internal.location.zza and kin): the remote binder and its interface.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder n;
    public final String descriptor;

    /** id: the merged class's id, which changes nothing here. */
    public a_2(IBinder remote, String descriptor, int id) {
        this.n = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return n;
    }

    /** A request parcel headed by the interface token. */
    public Parcel c() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request and returns the reply, past its exception header; the request is recycled. */
    public Parcel b(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            n.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** The same as b. */
    public final Parcel H(Parcel data, int code) throws RemoteException {
        return b(data, code);
    }

    /** Sends a request whose reply carries nothing but its exception header. */
    public void I(Parcel data, int code) throws RemoteException {
        b(data, code).recycle();
    }
}
