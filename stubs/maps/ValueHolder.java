// Stand-in for two classes of one shape: Google Maps' GoogleMap, whose value is the proxy of the map's delegate,
// and Guava's ToStringHelper.ValueHolder, with its value and the next holder.
package maps;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class ValueHolder {
    public Object value;
    public Object next;

    public ValueHolder(int kind) {
    }

    public ValueHolder(IBinder delegate) {
        value = new GoogleMapDelegateProxy(delegate);
    }

    /** GoogleMap.setMyLocationEnabled: transaction 22 of the delegate. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            Parcel data = ((GoogleMapDelegateProxy) value).obtainAndWriteInterfaceToken();
            data.writeInt(enabled ? 1 : 0);
            ((GoogleMapDelegateProxy) value).transactAndReadExceptionReturnVoid(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
