// Stand-in for datatransport's JobInfoSchedulerService (transport-runtime is not served).
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

/**
 * onStartJob and onStopJob stay abstract, unlike datatransport's working service.
 */
abstract class JobInfoSchedulerService : JobService()
