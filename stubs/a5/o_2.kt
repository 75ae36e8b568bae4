// Stand-in for Play services' continueWith/continueWithTask listeners (zzd/zzf): r = the continuation,
// s = the result task.
package a5

import app.tasks.PendingTask

class o_2(@JvmField val r: Continuation, @JvmField val s: t_2) : d_2 {
    /** The result task fails. */
    fun p(e: Exception) = s.l(e)

    override fun onCanceled() = s.n()

    /** Stand-in for Play services' Continuation on the merged task type. */
    interface Continuation {
        fun then(task: PendingTask<*>): Any?
    }
}
