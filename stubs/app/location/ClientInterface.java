// Stand-in for a play-services-location AIDL client callback interface (its methods are not in this copy).
package app.location;

import android.os.IInterface;

public interface ClientInterface extends IInterface {
}
