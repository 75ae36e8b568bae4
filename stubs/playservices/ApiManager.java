// Stand-in for Play services' GoogleApiManager internals (not public there): the client connections by key,
// its handler, and the report of a connection failure.
package playservices;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public abstract class ApiManager {
    public Map<Object, Object> clientConnections;
    public Handler handler;

    public abstract void reportConnectionFailure(ConnectionResult result, int clientId);
}
