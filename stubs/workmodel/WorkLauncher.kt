// Stand-in for WorkManager's WorkLauncher: stopWork(token, stopReason).
package workmodel

import androidx.work.impl.StartStopToken

interface WorkLauncher {
    fun stopWork(token: StartStopToken, stopReason: Int)
}
