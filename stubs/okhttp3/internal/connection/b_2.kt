// Stand-in for a measurement log level (R8 moved it under this name): writes the message and its values to the log.
package okhttp3.internal.connection

import android.util.Log

open class b_2(private val priority: Int, private val tag: String) {
    fun b(message: String) {
        Log.println(priority, tag, message)
    }

    fun c(value: Any?, message: String) {
        Log.println(priority, tag, "$message: $value")
    }

    fun d(value: Any?, message: String, value2: Any?) {
        Log.println(priority, tag, "$message: $value, $value2")
    }

    fun e(message: String, value: Any?, value2: Any?, value3: Any?) {
        Log.println(priority, tag, "$message: $value, $value2, $value3")
    }
}
