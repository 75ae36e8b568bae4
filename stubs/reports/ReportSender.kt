// Stand-in for Crashlytics' ReportQueue: its transport and the transport context.
package reports

class ReportSender(@JvmField val transport: Transport) {
    class Transport(@JvmField val context: Any?)
}
