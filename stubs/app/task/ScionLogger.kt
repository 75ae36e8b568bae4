// Stand-in for the measurement logger (zzgo): its verbose channel, the one the
// session tracker logs to.
package app.task

class ScionLogger(@JvmField val verbose: LogChannel)
