// Stand-in for Google Maps' parcel helpers (internal.maps.zzc): writeTypedObject writes a Parcelable after a presence flag,
// writeStrongInterface an interface's binder.
package maps;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
    public static void writeTypedObject(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    public static void writeStrongInterface(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
