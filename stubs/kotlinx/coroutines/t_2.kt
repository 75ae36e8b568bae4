// Stand-in for a kotlinx coroutine dispatcher under its R8 name (WorkManager's constraint-tracking dispatcher).
package kotlinx.coroutines

abstract class t_2
