// Stand-in for a measurement internal: the bound measurement service (IMeasurementService).
package app.task;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    /** One request of the given kind to the service; returns its reply. */
    Object send(int kind, Object argument) throws RemoteException;
}
