// Stand-in for Crashlytics' uncaught-exception task: records the crash to the log, as the Crashlytics stand-in does.
package app.util

import android.util.Log
import java.util.concurrent.Callable

class UncaughtExceptionCallable(
    private val controller: com.google.firebase.crashlytics.internal.common.CrashlyticsController, private val timestamp: Long,
    private val ex: Throwable, private val thread: Thread,
    private val settings: com.google.firebase.crashlytics.internal.settings.SettingsProvider,
) : Callable<Any?> {
    override fun call(): Any? {
        // Only logs; Crashlytics itself persists a crash report for this exception.
        Log.e("FirebaseCrashlytics", "Uncaught exception on thread ${thread.name} at $timestamp", ex)
        return null
    }
}
