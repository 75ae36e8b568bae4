// Stand-in for the measurement SDK's log-event task: records one event to the log, as the Analytics stand-in does.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import android.util.Log

class LogEventTask(
    private val sdk: MeasurementClient, private val origin: String, private val name: String,
    private val params: Bundle, private val fromApp: Boolean,
) : Runnable {
    override fun run() {
        Log.i(sdk.tag, "event $name from $origin: $params")
    }
}
