// Stand-in for Google Maps' parcel helpers (internal.maps.zzc): b writes a Parcelable, c an interface's binder.
package p4;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    public static void b(Parcel data, Parcelable value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            value.writeToParcel(data, 0);
        }
    }

    public static void c(Parcel data, IInterface value) {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
