// Stand-in for play-services' merged AIDL proxy base (internal.location.zza and kin): the remote binder and its interface.
package com.google.android.gms.internal.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    /** id: the merged class's id, which changes nothing here. */
    public BaseProxy(IBinder remote, String descriptor, int id) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A request parcel headed by the interface token. */
    public Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the request and returns the reply, past its exception header; the request is recycled. */
    public Parcel transactAndReadException(Parcel data, int code) throws RemoteException {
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

    /** The same as transactAndReadException. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transactAndReadException(data, code);
    }

    /** Sends a request whose reply carries nothing but its exception header. */
    public void transactAndReadExceptionReturnVoid(Parcel data, int code) throws RemoteException {
        transactAndReadException(data, code).recycle();
    }
}
