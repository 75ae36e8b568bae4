// Stand-in for Play services' SuccessContinuation (also read as a5.i_2): then(result) gives the next task.
package app.tasks

interface ContinuationStep {
    fun then(result: Any?): PendingTask<*>?
}
