// Stand-in for Crashlytics' Utils.awaitEvenIfOnMainThread: waits for the task, at most 4 seconds.
package app.util

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object TaskUtils {
    @JvmStatic
    @Throws(TimeoutException::class)
    fun awaitResult(task: Future<*>): Any? = task.get(4, TimeUnit.SECONDS)
}
