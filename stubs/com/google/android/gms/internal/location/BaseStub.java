// Stand-in for play-services' AIDL stub base (internal.location.zzb): a local Binder for its interface.
package com.google.android.gms.internal.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Incoming calls get Binder's default onTransact, unlike Play services' stub base, which
 * dispatches them.
 */
public class BaseStub extends Binder implements IInterface {
    /** id: the merged class's id, which changes nothing here. */
    public BaseStub(String descriptor, int id) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
