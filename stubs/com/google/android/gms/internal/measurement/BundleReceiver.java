// Stand-in for a measurement internal: a binder receiving a result Bundle (IBundleReceiver).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface BundleReceiver {
    void receive(Bundle result) throws RemoteException;
}
