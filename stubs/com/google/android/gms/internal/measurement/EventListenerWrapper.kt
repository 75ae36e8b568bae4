// Stand-in for the measurement SDK's event-listener binder wrapper around a connector listener.
package com.google.android.gms.internal.measurement

class EventListenerWrapper(@JvmField val listener: Any?)
