// Stand-in for Google Maps' IMarkerDelegate (internal.maps.zzah).
package maps;

import android.os.IInterface;

public interface MarkerDelegate extends IInterface {
}
