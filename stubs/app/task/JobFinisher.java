// Stand-in for a measurement internal: a job service that can finish its job.
package app.task;

import android.app.job.JobParameters;

public interface JobFinisher {
    void finishJob(JobParameters params);
}
