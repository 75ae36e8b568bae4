// Stand-in for the Analytics connector's listener, held by a kind-12 DelegatingHandler.
package app.analytics

interface AnalyticsConnectorListener
