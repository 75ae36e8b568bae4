// Stand-in for Google Maps' IMarkerDelegate proxy (internal.maps.zzaf).
package maps;

import android.os.IBinder;

public final class MarkerDelegateProxy extends com.google.android.gms.internal.location.BaseProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder remote, String descriptor, int id) {
        super(remote, descriptor, id);
    }
}
