// Stand-in for WorkManager's TimeLimiter: the launcher it stops timed-out work with.
package workcontrol

import workmodel.WorkLauncher

class WorkStopper(@JvmField val launcher: WorkLauncher)
