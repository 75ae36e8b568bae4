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
        q = new t4.h_2(delegate);
    }

    /** GoogleMap.setMyLocationEnabled: transaction 22 of the delegate. */
    public void setMyLocationEnabled(boolean enabled) {
        try {
            Parcel data = ((t4.h_2) q).obtainAndWriteInterfaceToken();
            data.writeInt(enabled ? 1 : 0);
            ((t4.h_2) q).transactAndReadExceptionReturnVoid(data, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
