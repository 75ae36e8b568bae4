// Stand-in for a measurement internal: the service side of IMeasurementService.
package app.task;

public final class MeasurementServiceStub {
    public com.google.android.gms.measurement.internal.MeasurementManager manager;
}
