// Stand-in for WorkManager's WorkSpec: a = its id, c = hasConstraints.
package n2

abstract class n_2(@JvmField val a: String) {
    abstract fun c(): Boolean
}
