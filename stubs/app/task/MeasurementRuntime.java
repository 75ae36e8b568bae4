// Stand-in for a measurement internal: the measurement runtime holding every component.
package app.task;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import component.Component;

public class MeasurementRuntime implements SchedulerOwner {
    public Context context;
    public WorkerScheduler scheduler;
    public MeasurementLogger logger;
    public MeasurementConfig config;
    public StartupComponent startupComponent;
    public AppIdentity identity;
    public StorageComponent storageComponent;
    public ServiceClient serviceClient;
    public MeasurementUtils utils;
    public MeasurementPrefs prefs;
    public UploadJobScheduler uploadScheduler;
    public com.google.android.gms.measurement.internal.MeasurementFrontend frontend;
    public SessionManager sessions;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public int expectedComponentCount;
    public boolean initialized;
    public String origin;
    public String resourcesPackageName;
    public String embeddedAppId;
    public Object clock;
    public long firstOpenTime;
    /** The default of data collection, null until set. */
    public Boolean dataCollectionDefault;

    /** Throws unless the component was created. */
    public static void requireComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void requirePresent(Object component) {
        requireComponent(component);
    }

    public static void requireRunning(Object component) {
        requireComponent(component);
    }

    public static void requireInitialized(Object component) {
        requireComponent(component);
        if (!((Component) component).initialized) throw new IllegalStateException("Component not initialized: " + component.getClass());
    }

    @Override
    public void ensureReady() {
        requireRunning(scheduler);
    }

    @Override
    public WorkerScheduler getScheduler() {
        return scheduler;
    }

    public String getConfiguredAppId() {
        return embeddedAppId;
    }

    /** 0 when collection is enabled, 3 when switched off at run time, 4 when disabled in the manifest. */
    public int getScionState() {
        if (!prefs.getPreferences().getBoolean("measurement_enabled", true)) return 3;
        Boolean manifest = config.getManifestFlag("firebase_analytics_collection_enabled");
        return manifest == null || manifest ? 0 : 4;
    }

    public boolean isEnabled() {
        return getScionState() == 0;
    }

    public boolean isUploadPossible() {
        return utils.hasPermission("android.permission.INTERNET") && utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (wrappers.PackageWrapper.of(context).isCallerInstantApp() || config.isReceiverCheckDisabled()
                || MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context));
    }

    public AppIdentity getIdentity() {
        requireInitialized(identity);
        return identity;
    }

    public StorageComponent getLocalDatabase() {
        requireInitialized(storageComponent);
        return storageComponent;
    }

    public ServiceClient getServiceClient() {
        requireInitialized(serviceClient);
        return serviceClient;
    }
}
