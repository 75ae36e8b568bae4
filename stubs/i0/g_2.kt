// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (package-private there): c = the token of
// the activity being recreated.
package i0

import android.app.Application

abstract class g_2 : Application.ActivityLifecycleCallbacks {
    @JvmField
    var c: Any? = null
}
