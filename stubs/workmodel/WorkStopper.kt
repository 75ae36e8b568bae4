// Stand-in for WorkManager's TimeLimiter: the launcher it stops timed-out work with.
package workmodel

class WorkStopper(@JvmField val launcher: WorkLauncher)
