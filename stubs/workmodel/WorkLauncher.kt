// Stand-in for WorkManager's WorkLauncher: stopWork(token, stopReason).
package workmodel

import androidx.work.impl.k_2

interface WorkLauncher {
    fun stopWork(token: k_2, stopReason: Int)
}
