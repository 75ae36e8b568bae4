// Stand-in for the measurement SDK's event-listener binder wrapper around a connector listener.
package com.google.android.gms.internal.measurement

class d1_2(@JvmField val listener: Any?)
