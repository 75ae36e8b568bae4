// Stand-in for Play services' SuccessContinuation: then(result) gives the next task.
package app.tasks

interface ContinuationStep {
    fun then(result: Any?): PendingTask<*>?
}
