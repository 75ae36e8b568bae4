// Stand-in for a measurement internal: schedules measurement uploads with JobScheduler.
package app.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.internal.measurement.zzih;

import component.Component;

public final class UploadJobScheduler extends Component {
    public JobScheduler jobScheduler;

    public UploadJobScheduler(MeasurementRuntime runtime) {
        super(runtime);
    }

    /** The scheduler is filled in later by the runtime's start task, which then marks it initialized. */
    public void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
    }

    public zzih getUploadEligibility() {
        return jobScheduler == null ? zzih.MISSING_JOB_SCHEDULER : zzih.CLIENT_UPLOAD_ELIGIBLE;
    }

    public void scheduleUpload(Long delay) {
        Context context = runtime.context;
        ComponentName service = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementJobService");
        jobScheduler.schedule(new JobInfo.Builder(("measurement-client" + context.getPackageName()).hashCode(), service)
                .setMinimumLatency(delay).setOverrideDeadline(delay * 2).build());
    }
}
