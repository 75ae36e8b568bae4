// Stand-in for a measurement internal: holds the job service that runs an upload.
package jobs;

import android.app.Service;

public final class ServiceHolder {
    public Service service;
}
