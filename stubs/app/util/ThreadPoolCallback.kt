// Stand-in for Crashlytics' log-breadcrumb task: records one breadcrumb line at a time offset.
package app.util

import android.util.Log

class ThreadPoolCallback(
    private val core: BreadcrumbReceiver.Core, private val timestamp: Long, private val message: String, kind: Int,
) : Runnable {
    override fun run() {
        // Writes only to logcat; Crashlytics keeps breadcrumbs in its session log.
        Log.d("FirebaseCrashlytics", "breadcrumb at +$timestamp ms: $message")
    }
}
