// Stand-in for a kotlinx coroutine dispatcher (WorkManager's constraint-tracking dispatcher).
package kotlinx.coroutines

abstract class t_2
