// Stand-in for a measurement internal: the app receiver for TRIGGERS_AVAILABLE / BATCHES_AVAILABLE.
package com.google.android.gms.measurement.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.task.MeasurementRuntime;

public final class zzw extends BroadcastReceiver {
    private final MeasurementRuntime runtime;

    public zzw(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.measurement.BATCHES_AVAILABLE".equals(intent.getAction())) {
            runtime.scheduler.post(() -> runtime.uploadScheduler.scheduleUpload(0L));
        } else {
            runtime.scheduler.post(runtime.frontend::sendTriggerUris);
        }
    }
}
