// Stand-in for Google Maps' CameraUpdateFactory, holding its delegate: here a local one whose newLatLngZoom (9) wraps the camera position.
package maps;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";

    public static final com.google.android.gms.internal.location.BaseProxy delegate = new com.google.android.gms.internal.location.BaseProxy(new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Every transaction code is read as newLatLngZoom, a target then a zoom, unlike the
            // Maps delegate, which dispatches on the code.
            data.enforceInterface(DESCRIPTOR);
            LatLng target = data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
            CameraPosition position = CameraPosition.fromLatLngZoom(target, data.readFloat());
            reply.writeNoException();
            reply.writeStrongBinder(ObjectWrapper.wrap(position).asBinder());
            return true;
        }
    }, DESCRIPTOR, 0);
}
