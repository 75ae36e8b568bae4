// Stand-in for the measurement logger (zzgo; also read as MeasurementLogger): three of its level channels,
// verbose being the one the session tracker logs to.
package app.task

class ScionLogger(@JvmField val B: LogChannel, @JvmField val verbose: LogChannel, @JvmField val u: LogChannel)
