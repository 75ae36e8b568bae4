// Stand-in for the measurement session tracker (zzko): the scion it serves and its two thread checks.
package app.task

abstract class SessionTracker(@JvmField val scion: Any?) {
    abstract fun checkOnWorkerThread()
    abstract fun checkThread()
}
