// Stand-in for WorkManager's WorkSpec: its id and whether it has constraints.
package workmodel

abstract class WorkSpec(@JvmField val id: String) {
    abstract fun hasConstraints(): Boolean
}
