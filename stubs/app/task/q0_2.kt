// Stand-in for the measurement logger (zzgo; also read as MeasurementLogger): B, C and u are three of its levels.
package app.task

class q0_2(@JvmField val B: LogChannel, @JvmField val C: LogChannel, @JvmField val u: LogChannel)
