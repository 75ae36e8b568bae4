// Stand-in for Google Maps' listener stubs: a call hands the tapped LatLng to an OnMapClickListener, or asks an OnMyLocationButtonClickListener.
package maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapListenerBinder extends Binder implements IInterface {
    private final Object listener;

    public MapListenerBinder(Object listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // The code and interface token are ignored, unlike the Maps listener stubs, which check
        // the token and dispatch on the code.
        if (listener instanceof GoogleMap.OnMapClickListener) {
            ((GoogleMap.OnMapClickListener) listener).onMapClick(LatLng.CREATOR.createFromParcel(data));
        } else {
            ((GoogleMap.OnMyLocationButtonClickListener) listener).onMyLocationButtonClick();
        }
        return true;
    }
}
