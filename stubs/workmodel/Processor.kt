// Stand-in for WorkManager's Processor: its lock and its outer execution listeners.
package workmodel

class Processor {
    @JvmField
    val lock = Any()
    @JvmField
    val outerListeners: MutableList<ExecutionListener> = ArrayList()
}
