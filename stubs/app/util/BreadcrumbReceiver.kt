// Stand-in for Crashlytics' breadcrumb handler: the Crashlytics core it records into.
package app.util

import java.util.concurrent.ExecutorService

class BreadcrumbReceiver(@JvmField val core: Core) {

    /** Stand-in for CrashlyticsCore: its start time and background workers. */
    class Core(@JvmField val startTime: Long, @JvmField val workers: Workers)

    /** Stand-in for CrashlyticsWorkers: the background executor. */
    class Workers(@JvmField val background: ExecutorService)
}
