// Stand-in for a measurement internal: parcel helpers for nullable Parcelables.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public final class NullableParcels {
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable read(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
