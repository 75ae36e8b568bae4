// Stand-in for play-services-location's FusedLocationProviderClient (Play services are not on the host): the last location is the newest one the platform's location providers know.
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FusedLocationClient {
    private final Context context;

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    /** Null when no provider knows a location; fails without the location permission. */
    public Task<Location> getLastLocation() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return Tasks.forResult(last);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
