// Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks (package-private there): the token of
// the activity being recreated.
package recreation

import android.app.Application

abstract class LifecycleCheckCallbacks : Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentlyRecreatingToken: Any? = null
}
