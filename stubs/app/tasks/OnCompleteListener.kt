// Stand-in for Play services' OnCompleteListener on the merged task type.
package app.tasks

interface OnCompleteListener {
    fun onComplete(task: PendingTask<*>)
}
