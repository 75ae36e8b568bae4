// Stand-in for Play services' continueWith/continueWithTask listeners (zzd/zzf): a continuation and the
// task that gets its result.
package app.tasks

import com.google.android.gms.tasks.OnCanceledListener

class ContinuationListener(@JvmField val continuation: Continuation, @JvmField val resultTask: TaskImpl) : OnCanceledListener {
    /** The result task fails. */
    fun onFailure(e: Exception) = resultTask.setException(e)

    override fun onCanceled() = resultTask.cancel()

    /** Stand-in for Play services' Continuation on the merged task type. */
    interface Continuation {
        fun then(task: PendingTask<*>): Any?
    }
}
