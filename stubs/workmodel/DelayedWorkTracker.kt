// Stand-in for WorkManager's DelayedWorkTracker: the scheduler and its log tag.
package workmodel

class DelayedWorkTracker(@JvmField val scheduler: Scheduler) {
    /** Stand-in for WorkManager's Scheduler. */
    interface Scheduler {
        fun schedule(spec: WorkSpec)
    }

    companion object {
        /**
         * Plain here, while WorkManager prefixes its tag with WM-.
         */
        @JvmField
        val TAG = "DelayedWorkTracker"
    }
}
