// Stand-in for WorkManager 2.9's WorkConstraintsTracker.listen (the served work-runtime 2.8.1 has none).
package workmodel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

object WorkConstraintsTracking {
    /**
     * Always throws, while WorkManager's listen launches a job that reports constraint state.
     */
    @JvmStatic
    fun listen(tracker: Any?, spec: WorkSpec, dispatcher: CoroutineDispatcher, listener: Any?): Job =
        throw UnsupportedOperationException("constraint tracking of WorkManager 2.9 is not served (work-runtime 2.8.1)")
}
