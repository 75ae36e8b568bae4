// Stand-in for Crashlytics' ReportQueue: its transport, whose q is the transport context.
package reports

class ReportSender(@JvmField val transport: Transport) {
    class Transport(@JvmField val q: Any?)
}
