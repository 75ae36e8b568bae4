// Stand-in for Google Maps' GoogleMap: q is the proxy of the map's delegate; also
// Guava's ToStringHelper.ValueHolder: q the value, r the next holder.
package n2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class s_2 {
    public Object q;
    public Object r;

    public s_2(int kind) {
    }

    public s_2(IBinder delegate) {
        q = new maps.GoogleMapDelegateProxy(delegate);
    }

    /** GoogleMap.setMyLocationEnabled: transaction 22 of the delegate. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            Parcel data = ((maps.GoogleMapDelegateProxy) q).c();
            data.writeInt(enabled ? 1 : 0);
            ((maps.GoogleMapDelegateProxy) q).I(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
