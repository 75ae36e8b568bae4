// Stand-in for Play services' GoogleApiManager.zabq: o = onConnectionFailed(result, exception).
package d4;

import com.google.android.gms.common.ConnectionResult;

public interface m_2 {
    void o(ConnectionResult result, Exception exception);
}
