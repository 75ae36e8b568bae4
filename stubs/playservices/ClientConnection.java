// Stand-in for Play services' GoogleApiManager.zabq, a client's connection: onConnectionFailed(result, exception).
package playservices;

import com.google.android.gms.common.ConnectionResult;

public interface ClientConnection {
    void onConnectionFailed(ConnectionResult result, Exception exception);
}
