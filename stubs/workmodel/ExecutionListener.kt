// Stand-in for WorkManager's ExecutionListener, told of work by its WorkId.
package workmodel

interface ExecutionListener {
    fun onExecuted(id: WorkId, needsReschedule: Boolean)
}
