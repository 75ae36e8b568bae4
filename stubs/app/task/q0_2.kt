// Stand-in for the measurement logger (zzgo; also read as MeasurementLogger): B, C and u are three of its levels.
package app.task

import okhttp3.internal.connection.b_2

class q0_2(@JvmField val B: b_2, @JvmField val C: b_2, @JvmField val u: b_2)
