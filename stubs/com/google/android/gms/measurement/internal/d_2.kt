// Stand-in for the measurement service (R8-renamed): A = the scion, c = its worker, t = the network response callback.
package com.google.android.gms.measurement.internal

import app.task.j1_2
import java.io.IOException

abstract class d_2(@JvmField val A: j1_2?) {
    abstract fun c(): Worker
    abstract fun t(name: String, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?)

    interface Worker {
        fun w(task: Runnable)
    }
}
