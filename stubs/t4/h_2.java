// Stand-in for Google Maps' IGoogleMapDelegate proxy (maps.internal.zzg).
package t4;

import android.os.IBinder;

public final class h_2 extends com.google.android.gms.internal.location.BaseProxy {
    public h_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }
}
