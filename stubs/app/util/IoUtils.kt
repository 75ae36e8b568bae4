// Stand-in for Crashlytics' CommonUtils stream helpers: streamToString and closeOrLog.
package app.util

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object IoUtils {
    @JvmStatic
    fun readFully(input: InputStream): String = input.bufferedReader().readText()

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
