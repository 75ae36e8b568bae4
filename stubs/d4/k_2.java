// Stand-in for Play services' zap/zaae lifecycle callback: q = started, c = its fragment, a = its
// activity, t = the availability helper, r = the pending failure, v = the manager; b/d/c = onCreate/onStart/onStop.
package d4;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public abstract class k_2 implements DialogInterface.OnCancelListener {
    public boolean q;
    public Object c;
    public Availability t;
    public final AtomicReference<Object> r = new AtomicReference<>();
    public ApiManager v;

    public abstract Activity a();

    public abstract void b(Bundle savedState);

    public abstract void d();

    public abstract void c();

    /** Stand-in for GoogleApiAvailability: a = getErrorResolutionIntent, g = show the error dialog fragment. */
    public interface Availability {
        Object a(int errorCode, Activity activity, String trackingSource);

        void g(Activity activity, e_2 fragment, int errorCode, k_2 listener);
    }
}
