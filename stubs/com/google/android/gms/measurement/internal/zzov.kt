// Stand-in for a measurement trigger-URI record (not in any served measurement version): c is the URI.
package com.google.android.gms.measurement.internal

class zzov(@JvmField val c: Any?)
