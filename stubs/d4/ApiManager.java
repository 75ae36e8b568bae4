// Stand-in for Play services' GoogleApiManager internals (not public there): j_2 = the client connections by key,
// n = its handler, g = report a connection failure.
package d4;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public abstract class ApiManager {
    public Map<Object, Object> j_2;
    public Handler n;

    public abstract void g(ConnectionResult result, int clientId);
}
