// Stand-in for WorkManager's DelayedWorkTracker: a = the scheduler, e = its log tag.
package i2

import n2.n_2

class a_2(@JvmField val a: Scheduler) {
    /** Stand-in for WorkManager's Scheduler: c = schedule(spec). */
    interface Scheduler {
        fun c(spec: n_2)
    }

    companion object {
        @JvmField
        val e = "DelayedWorkTracker"
    }
}
