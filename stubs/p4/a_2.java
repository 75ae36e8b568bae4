// Stand-in for Google Maps' IMarkerDelegate proxy (internal.maps.zzaf).
package p4;

import android.os.IBinder;

public final class a_2 extends com.google.android.gms.internal.location.BaseProxy implements c_2 {
    public a_2(IBinder remote, String descriptor, int id) {
        super(remote, descriptor, id);
    }
}
