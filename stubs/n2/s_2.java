// Stand-in for Google Maps' GoogleMap (R8-renamed): q is the proxy of the map's delegate.
package n2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class s_2 {
    public final t4.h_2 q;

    public s_2(IBinder delegate) {
        q = new t4.h_2(delegate);
    }

    /** GoogleMap.setMyLocationEnabled: transaction 22 of the delegate. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            Parcel data = q.c();
            data.writeInt(enabled ? 1 : 0);
            q.I(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
