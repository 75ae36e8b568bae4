// Stand-in for the measurement session tracker (zzko): c = the scion, m/q = its thread checks.
package app.task

abstract class h3_2(@JvmField val c: Any?) {
    abstract fun m()
    abstract fun q()
}
