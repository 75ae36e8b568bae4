// Stand-in for WorkManager's ConstraintController listener: a = onConstraintChanged(state).
package androidx.work.impl.constraints.controllers

interface a_2 {
    fun a(state: Any?)
}
