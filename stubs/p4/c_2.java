// Stand-in for Google Maps' IMarkerDelegate (internal.maps.zzah).
package p4;

import android.os.IInterface;

public interface c_2 extends IInterface {
}
