// Stand-in for Crashlytics' AnalyticsEventReceiver: onEvent(name, params).
package app.analytics

import android.os.Bundle

interface EventReceiver {
    fun recordBreadcrumbEvent(name: String, params: Bundle)
}
