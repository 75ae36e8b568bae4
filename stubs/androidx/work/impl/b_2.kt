// Stand-in for WorkManager's ExecutionListener: e = onExecuted(id, needsReschedule).
package androidx.work.impl

import workmodel.WorkId

interface b_2 {
    fun e(id: WorkId, needsReschedule: Boolean)
}
