// Stand-in for Play services' TaskCompletionSource: result and its task.
package tasks

class TaskSource {
    @JvmField
    val task = Task()

    /**
     * Overwrites any earlier result, unlike Play services, which throws once the task is complete.
     */
    fun setResult(result: Any?) {
        task.result = result
    }

    /** Stand-in for the TaskCompletionSource's task: its result, failure or cancellation. */
    class Task {
        @JvmField
        var result: Any? = null
        @JvmField
        var exception: Exception? = null
        @JvmField
        var canceled = false

        fun setException(e: Exception) {
            exception = e
        }

        fun cancel() {
            canceled = true
        }
    }
}
