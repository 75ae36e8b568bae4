// Stand-in for the measurement SDK's event-listener binder wrapper (R8-renamed) around a connector listener.
package com.google.android.gms.internal.measurement

class d1_2(@JvmField val listener: Any?)
