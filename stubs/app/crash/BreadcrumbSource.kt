// Stand-in for Crashlytics' BreadcrumbSource: registers the breadcrumb handler.
package app.crash

import app.util2.BreadcrumbReceiver

interface BreadcrumbSource {
    fun setReceiver(receiver: BreadcrumbReceiver)
}
