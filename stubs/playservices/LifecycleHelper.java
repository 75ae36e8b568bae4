// Stand-in for Play services' zap/zaae lifecycle callback: whether it is started, its fragment and activity,
// the availability helper, the pending failure, the manager, and its onCreate/onStart/onStop.
package playservices;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleHelper implements DialogInterface.OnCancelListener {
    public boolean started;
    public Object lifecycleFragment;
    public Availability availability;
    public final AtomicReference<Object> pendingFailure = new AtomicReference<>();
    public ApiManager apiManager;

    public abstract Activity getActivity();

    public abstract void onCreate(Bundle savedState);

    public abstract void onStart();

    public abstract void onStop();

    /** Stand-in for GoogleApiAvailability: getErrorResolutionIntent, and showing the error dialog fragment. */
    public interface Availability {
        Object getErrorResolutionIntent(int errorCode, Activity activity, String trackingSource);

        void showErrorDialogFragment(Activity activity, LifecycleFragment fragment, int errorCode, LifecycleHelper listener);
    }
}
