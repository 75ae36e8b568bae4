// Stand-in for Crashlytics' Analytics-connector bridge: sdk holds the SDK client as its target.
package app.analytics

class AnalyticsConnectorBridge(@JvmField val sdk: Holder) {
    /** The registrar holding the measurement SDK client. */
    interface Holder {
        val target: Any?
    }
}
