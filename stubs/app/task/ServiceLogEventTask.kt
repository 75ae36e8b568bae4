// Stand-in for the measurement service's log-event task: records the event to the log.
package app.task

import android.os.Bundle
import android.util.Log

class ServiceLogEventTask(private val owner: Any?, private val appId: String?, private val name: String?, private val params: Bundle?) : Runnable {
    override fun run() {
        Log.i("FA", "event $name for $appId: $params")
    }
}
