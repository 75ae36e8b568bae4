// Stand-in for a play-services-location AIDL interface (its methods are not in this copy).
package app.location;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
