// Stand-in for the measurement AppMeasurementDynamiteService (no measurement AAR in this build): holds its runtime.
package com.google.android.gms.measurement.internal;

import app.task.MeasurementRuntime;

public class AppMeasurementDynamiteService {
    public MeasurementRuntime m;
}
