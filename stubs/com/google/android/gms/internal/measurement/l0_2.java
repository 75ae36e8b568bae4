// Stand-in for a measurement internal: a binder receiving a result Bundle (IBundleReceiver).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface l0_2 {
    void g(Bundle result) throws RemoteException;
}
