// Stand-in for the measurement log-level dispatcher: the scion it logs through.
package app.task

class LogDispatcher(@JvmField val host: Any?)
