// Stand-in for WorkManager's generationalId: the id of this run of a work spec.
package app.compat

import n2.n_2
import workmodel.WorkId

object t1_2 {
    @JvmStatic
    fun e(spec: n_2) = WorkId(spec.a)
}
