// Stand-in for WorkManager's ConstraintTracker: its current state.
package tracking

class StateTracker(@JvmField val state: Any?)
