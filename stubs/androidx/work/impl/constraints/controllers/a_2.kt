// Stand-in for WorkManager's ConstraintController listener (R8-renamed): a = onConstraintChanged(state).
package androidx.work.impl.constraints.controllers

interface a_2 {
    fun a(state: Any?)
}
