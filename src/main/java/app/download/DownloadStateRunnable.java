/*
 * Runnable with two unrelated jobs chosen by mode. Mode 0 hides the download screen's cancel
 * button when enabled is true and shows it otherwise; INVISIBLE keeps the button's layout space.
 * Other modes store enabled as the runtime's default data-collection flag and log when that
 * default was already the same or when the runtime's effective state disagrees. They then ask the
 * host to apply the measurement state.
 */
package app.download;

import android.view.View;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.common.updater.activity.DownloadActivity;

import app.task.MeasurementLogger;
import app.task.MeasurementRuntime;

/**
 * Mode 0 targets a DownloadActivity. Any other mode casts the target to MeasurementFrontend and works on the
 * MeasurementRuntime held in its runtime field.
 */
public final class DownloadStateRunnable implements Runnable {
    public final boolean enabled;
    public final int mode;
    public final Object target;

    public DownloadStateRunnable(Object target, boolean enabled, int mode) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int visibility = View.VISIBLE;
        switch (this.mode) {
            case 0:
                DownloadActivity activity = (DownloadActivity) this.target;
                if (this.enabled) {
                    visibility = View.INVISIBLE;
                }
                activity.findViewById(R.id.id_dload_btn_cancel).setVisibility(visibility);
                return;
            default:
                com.google.android.gms.measurement.internal.MeasurementFrontend host = (com.google.android.gms.measurement.internal.MeasurementFrontend) this.target;
                MeasurementRuntime runtime = host.runtime;
                boolean wasEnabled = runtime.isEnabled();
                Boolean previous = runtime.dataCollectionDefault;
                boolean previousDefault = true;
                // previousDefault is true only for a stored Boolean.TRUE, since null and FALSE
                // both count as false. So setting false over a null default logs the "already set"
                // message.
                if (previous == null || !runtime.dataCollectionDefault.booleanValue()) {
                    previousDefault = false;
                }
                runtime.dataCollectionDefault = Boolean.valueOf(enabled);
                if (previousDefault == enabled) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.requireRunning(logger);
                    logger.info.log(Boolean.valueOf(enabled), "Default data collection state already set to");
                }
                // The warning check compares isEnabled() after the update with its earlier value,
                // and with the new default read as a boolean where null counts as false.
                if (runtime.isEnabled() == wasEnabled || runtime.isEnabled() != (runtime.dataCollectionDefault != null && runtime.dataCollectionDefault.booleanValue())) {
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.requireRunning(logger);
                    logger.warning.log(Boolean.valueOf(enabled), "Default data collection is different than actual status", Boolean.valueOf(wasEnabled));
                }
                // Runs last, so the host works from the updated default.
                host.applyMeasurementState();
                return;
        }
    }
}
