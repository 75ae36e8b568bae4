// Stand-in for the measurement SDK's register-listener task: registers the listener with the service.
package com.google.android.gms.internal.measurement

class t0_2(private val sdk: g1_2, private val listener: d1_2, kind: Int) : Runnable {
    override fun run() {
        sdk.h?.registerOnMeasurementEventListener(listener)
    }
}
