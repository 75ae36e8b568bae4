// Stand-in for the measurement SDK's register-listener task: registers the listener with the service.
package com.google.android.gms.internal.measurement

class RegisterListenerTask(private val sdk: MeasurementClient, private val listener: EventListenerWrapper, kind: Int) : Runnable {
    override fun run() {
        sdk.service?.registerOnMeasurementEventListener(listener)
    }
}
