// Stand-in for Crashlytics' BreadcrumbSource: registers the breadcrumb handler.
package app.crash

import app.util.BreadcrumbReceiver

interface BreadcrumbSource {
    fun setReceiver(receiver: BreadcrumbReceiver)
}
