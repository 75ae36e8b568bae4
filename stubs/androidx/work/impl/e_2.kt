// Stand-in for WorkManager's Processor: k is its lock, j its execution listeners.
package androidx.work.impl

class e_2 {
    @JvmField
    val k = Any()
    @JvmField
    val j: MutableList<b_2> = ArrayList()
}
