// Stand-in for WorkManager 2.9's WorkConstraintsTracker.listen (the served work-runtime 2.8.1 has none).
package androidx.work.impl.constraints

import kotlinx.coroutines.e1_2
import kotlinx.coroutines.t_2
import n2.n_2

object j {
    @JvmStatic
    fun a(tracker: Any?, spec: n_2, dispatcher: t_2, listener: Any?): e1_2 =
        throw UnsupportedOperationException("constraint tracking of WorkManager 2.9 is not served (work-runtime 2.8.1)")
}
