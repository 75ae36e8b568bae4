// Stand-in for the Analytics connector's event listener: the handler it reports to, and its kind.
package app.analytics

class ConnectorEventListener(@JvmField val handler: Any?, @JvmField val kind: Int)
