// Stand-in for the measurement frontend (zzjq, R8-renamed): c = the scion, x/y = trigger-registration state,
// m/A = its steps, w = logEvent(origin, name, params, ...).
package com.google.android.gms.measurement.internal

import android.os.Bundle

abstract class b_2(@JvmField val c: Any?) {
    @JvmField
    var x = false
    @JvmField
    var y = 0

    abstract fun m()
    abstract fun A()
    abstract fun w(origin: String, name: String, params: Bundle?, ignoreEnabled: Boolean, fromApp: Boolean, time: Long)
}
