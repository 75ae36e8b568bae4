// Stand-in for the measurement logger (zzgo; also read as MeasurementLogger): three of its level channels,
// verbose being the one the session tracker logs to.
package app.task

import okhttp3.internal.connection.b_2

class ScionLogger(@JvmField val B: b_2, @JvmField val verbose: b_2, @JvmField val u: b_2)
