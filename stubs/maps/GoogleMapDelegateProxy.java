// Stand-in for Google Maps' IGoogleMapDelegate proxy (maps.internal.zzg).
package maps;

import android.os.IBinder;

public final class GoogleMapDelegateProxy extends com.google.android.gms.internal.location.BaseProxy {
    public GoogleMapDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
    }
}
