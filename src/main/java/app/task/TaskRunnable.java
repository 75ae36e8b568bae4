/*
 * Runs one of fifteen numbered jobs, or a queue-draining default, chosen by the type given at
 * construction. run() casts target and payload to whatever that branch expects, so the constructor
 * arguments must match the type. Most branches act on a measurement runtime and its frontend,
 * prefs and service client. Type 2 performs the full startup on the worker thread: it builds
 * components in order, then applies app ids, consent, receivers and scheduled work. Other types
 * set user ids, conditional properties, session ids, event interceptors, DMA consent or screen
 * data, while type 0 either re-posts itself to a scheduler or executes a pending DelayedRunnable
 * once.
 */
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.CompiledRolloutFlag;
import com.google.android.gms.internal.measurement.zzdh;
import com.google.android.gms.internal.measurement.zzih;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzai;
import com.google.android.gms.measurement.internal.zzju;
import com.google.android.gms.measurement.internal.zzjw;
import com.google.android.gms.measurement.internal.zzov;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.measurement.internal.zzw;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * One Runnable type whose behaviour is picked by type. An instance can be posted, scheduled or
 * queued, and the default branch keeps reusing the same instance for successive queued tasks.
 */
public final class TaskRunnable implements Runnable {

    /**
     * The object a branch acts on or reads its context from. Its class depends on type: for
     * example a DelayedRunnable for 0, an InstallReferrerRequest for 1 and a MeasurementRuntime
     * for 2.
     */
    private final Object target;
    /**
     * Data handed to the branch. It is not final because the default branch overwrites it with
     * each task polled from the queue.
     */
    private Object payload;
    /**
     * Selects the switch branch in run(). Values 0 to 14 have their own cases, and any other value
     * takes the queue-draining default.
     */
    private final int type;

    /**
     * Stores task as target and workSpec as payload. The caller must pick a type whose branch
     * casts these objects correctly.
     */
    public TaskRunnable(int type, Object task, Object workSpec) {
        this.type = type;
        this.payload = workSpec;
        this.target = task;
    }

    /**
     * Stores repo as payload and id as target, the reverse of the parameter order.
     */
    public TaskRunnable(Object repo, Object id, int type, boolean isTask) {
        this.type = type;
        this.payload = repo;
        this.target = id;
    }

    /**
     * Fixes type to 1, the install referrer branch, with request as target and referrerService as
     * payload.
     */
    public TaskRunnable(InstallReferrerRequest request,
            com.google.android.gms.internal.measurement.InstallReferrerService referrerService,
            InstallReferrerRequest duplicateRequest) {
        this.type = 1;
        this.payload = referrerService;
        this.target = request;
    }

    /**
     * Each case ends with a return, or with a throw for type 1, so no case falls through into the
     * next one.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SchedulerOwner owner = (SchedulerOwner) this.payload;
                owner.ensureReady();
                // When this returns true, the same runnable is posted to the owner's scheduler and
                // the branch starts over there, so nothing executes on this pass. ensureReady runs
                // again on that second pass.
                if (threading.ThreadChecks.shouldPostToScheduler()) {
                    owner.getScheduler().post(this);
                } else {
                    DelayedRunnable delayed = (DelayedRunnable) this.target;
                    // scheduledTime acts as a one-shot marker and is zeroed before execute. A task
                    // with time 1500 executes once, and a second run finds 0 and does nothing.
                    boolean wasScheduled = delayed.scheduledTime != 0L;
                    delayed.scheduledTime = 0L;
                    if (wasScheduled) {
                        delayed.execute();
                    }
                }
                return;
            }
            case 1: {
                // The branch must run on the runtime's worker thread. The scheduler is passed to
                // requireRunning before its thread check is made.
                InstallReferrerRequest request = (InstallReferrerRequest) this.target;
                MeasurementRuntime runtime = request.referrerClient.runtime;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.requireRunning(scheduler);
                scheduler.checkWorkerThread();
                // The request bundle carries only the app's package name, under the key
                // package_name.
                Bundle requestBundle = new Bundle();
                requestBundle.putString("package_name", request.packageName);
                com.google.android.gms.internal.measurement.InstallReferrerService referrerService = (com.google.android.gms.internal.measurement.InstallReferrerService) this.payload;
                try {
                    // The call is built by hand: an interface token is written, then the nullable
                    // bundle, then transaction code 1 is sent and the reply is read back as a
                    // nullable Bundle.
                    com.google.android.gms.internal.location.BaseProxy proxy = (com.google.android.gms.internal.measurement.InstallReferrerServiceProxy) referrerService;
                    Parcel data = proxy.obtainAndWriteInterfaceToken();
                    com.google.android.gms.internal.measurement.NullableParcels.write(data, requestBundle);
                    Parcel reply = proxy.transactForReply(data, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.NullableParcels.read(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null response is only logged as an error, and the branch goes on.
                    if (response == null) {
                        MeasurementLogger logger = runtime.logger;
                        MeasurementRuntime.requireRunning(logger);
                        logger.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    // Any exception from the exchange is logged with its message rather than
                    // propagated, including one from the cast to InstallReferrerServiceProxy.
                    MeasurementLogger logger = runtime.logger;
                    MeasurementRuntime.requireRunning(logger);
                    logger.error.log(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                // The worker-thread check is repeated before the branch ends with an
                // IllegalStateException. That exception is thrown whether the exchange succeeded,
                // returned null or failed.
                WorkerScheduler scheduler2 = runtime.scheduler;
                MeasurementRuntime.requireRunning(scheduler2);
                scheduler2.checkWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 2: {
                // Startup runs on the worker thread. The startup component, identity, storage and
                // service client are each built, initialized and only then stored on the runtime,
                // so later steps can read runtime.identity and runtime.serviceClient.
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.requireRunning(scheduler);
                scheduler.checkWorkerThread();
                MeasurementConfig config = runtime.config;
                // getClass() only forces a NullPointerException when config.runtime is null; its
                // result is discarded.
                config.runtime.getClass();
                StartupComponent startupComponent = new StartupComponent(runtime);
                startupComponent.startUp();
                runtime.startupComponent = startupComponent;
                RuntimeConfig runtimeConfig = (RuntimeConfig) this.payload;
                zzdh initParams = runtimeConfig.initializationParams;
                // Without initialization parameters, the bundled SDK version handed to AppIdentity
                // is 0.
                long bundledSdkVersion = initParams == null ? 0L : initParams.sdkVersion;
                AppIdentity identity = new AppIdentity(runtime, runtimeConfig.moduleVersion, bundledSdkVersion);
                identity.initialize();
                runtime.identity = identity;
                StorageComponent storageComponent = new StorageComponent(runtime);
                storageComponent.initialize();
                runtime.storageComponent = storageComponent;
                ServiceClient serviceClient = new ServiceClient(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;
                MeasurementUtils utils = runtime.utils;
                // utils, prefs, identity and the upload scheduler are each finished inline with
                // the same steps. Each rejects a second initialization, does its setup, increments
                // the runtime's initializedCount and sets initialized.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkWorkerThread();
                SecureRandom secureRandom = new SecureRandom();
                long nextLong = secureRandom.nextLong();
                // A zero draw is retried once. Only a second zero in a row logs the fallback
                // alert.
                if (nextLong == 0L) {
                    nextLong = secureRandom.nextLong();
                    if (nextLong == 0L) {
                        MeasurementLogger utilsLogger = utils.runtime.logger;
                        MeasurementRuntime.requireRunning(utilsLogger);
                        utilsLogger.alert.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomSeed.set(nextLong);
                MeasurementRuntime utilsRuntime = utils.runtime;
                // This counter is compared with expectedComponentCount after every component below
                // has been set up.
                utilsRuntime.initializedCount.incrementAndGet();
                utils.initialized = true;
                MeasurementPrefs prefs = runtime.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // MODE_PRIVATE limits the preference file to this app.
                SharedPreferences sharedPreferences = prefs.runtime.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                prefs.preferences = sharedPreferences;
                // hasBeenOpened keeps the value read before the write below. On the very first
                // launch it stays false, although true is then stored for the next launch.
                prefs.hasBeenOpened = sharedPreferences.getBoolean("has_been_opened", false);
                if (!prefs.hasBeenOpened) {
                    SharedPreferences.Editor editor = prefs.preferences.edit();
                    editor.putBoolean("has_been_opened", true);
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                }
                // A negative interval from the flag is clamped to 0 before the health monitor is
                // built. For example, -5 becomes 0 and 3600 stays 3600.
                prefs.healthMonitor = new monitoring.HealthMonitor(prefs, Math.max(0L, ((Long) FeatureFlags.healthMonitorInterval.get(null)).longValue()));
                prefs.runtime.initializedCount.incrementAndGet();
                prefs.initialized = true;
                AppIdentity appIdentity = runtime.identity;
                if (appIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementRuntime identityRuntime = appIdentity.runtime;
                MeasurementLogger identityLogger = identityRuntime.logger;
                MeasurementRuntime.requireRunning(identityLogger);
                Long sdkVersion = appIdentity.sdkVersion;
                Long dynamiteVersion = appIdentity.dynamiteVersion;
                identityLogger.verbose.log(sdkVersion, "sdkVersion bundled with app, dynamiteVersion", dynamiteVersion);
                Context context = identityRuntime.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                MeasurementLogger logger = identityRuntime.logger;
                // Defaults used when lookups fail. installer keeps unknown only when
                // getInstallerPackageName throws IllegalArgumentException.
                String versionName = "Unknown";
                String emptyAppId = "";
                String installer = "unknown";
                String appName;
                int versionCode;
                // With no PackageManager, the name and version fall back to Unknown and
                // versionCode to Integer.MIN_VALUE, while installer stays unknown.
                if (packageManager == null) {
                    MeasurementRuntime.requireRunning(logger);
                    SafeLogValue safePackage = MeasurementLogger.safeString(packageName);
                    logger.error.log(safePackage, "PackageManager is null, app identity information might be inaccurate. appId");
                    appName = "Unknown";
                    versionName = "Unknown";
                    versionCode = Integer.MIN_VALUE;
                } else {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException unused) {
                        MeasurementRuntime.requireRunning(logger);
                        SafeLogValue safePackage = MeasurementLogger.safeString(packageName);
                        logger.error.log(safePackage, "Error retrieving app installer package name. appId");
                    }
                    // A null installer is recorded as manual_install, the one named installer
                    // package is recorded as an empty string, and any other installer name is
                    // kept.
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    appName = "Unknown";
                    try {
                        // An empty label gives appName Unknown. A NameNotFoundException keeps
                        // appName and versionName at Unknown and sets versionCode to
                        // Integer.MIN_VALUE.
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(applicationLabel)) {
                                appName = applicationLabel.toString();
                            } else {
                                appName = "Unknown";
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        } else {
                            appName = "Unknown";
                            versionName = "Unknown";
                            versionCode = Integer.MIN_VALUE;
                        }
                    } catch (PackageManager.NameNotFoundException unused2) {
                        MeasurementRuntime.requireRunning(logger);
                        SafeLogValue safePackage = MeasurementLogger.safeString(packageName);
                        logger.error.log(safePackage, "Error retrieving package info. appId, appName", appName);
                        versionCode = Integer.MIN_VALUE;
                    }
                }
                appIdentity.packageName = packageName;
                appIdentity.installerPackage = installer;
                appIdentity.versionName = versionName;
                appIdentity.versionCode = versionCode;
                appIdentity.appName = appName;
                // identityTimestamp is reset to 0 each time the identity is filled in here.
                appIdentity.identityTimestamp = 0L;
                FeatureFlag adMobDisabledFlag = FeatureFlags.adMobAppIdDisabled;
                MeasurementConfig identityConfig = identityRuntime.config;
                // The configured app id is used only when the adMobAppIdDisabled flag is off, that
                // id is non-empty and the runtime origin equals am.
                boolean useConfiguredAppId = !identityConfig.getFlag(null, adMobDisabledFlag) && !TextUtils.isEmpty(identityRuntime.getConfiguredAppId()) && "am".equals(identityConfig.getFlag(null, adMobDisabledFlag) ? null : identityRuntime.origin);
                // The scion state only selects a log message. 0 logs enabled, and 1, 3, 4, 6, 7
                // and 8 each log their own reason. Any other value, such as 2 or 5, logs disabled
                // plus an internal error.
                int scionState = identityRuntime.getScionState();
                String resourcesPackage = identityRuntime.resourcesPackageName;
                if (scionState == 0) {
                    MeasurementRuntime.requireRunning(logger);
                    logger.verbose.log("App measurement collection enabled");
                } else {
                    if (scionState == 1) {
                        MeasurementRuntime.requireRunning(logger);
                        logger.info.log("App measurement deactivated via the manifest");
                    } else {
                        if (scionState != 3) {
                            if (scionState == 4) {
                                MeasurementRuntime.requireRunning(logger);
                                logger.info.log("App measurement disabled via the manifest");
                            } else if (scionState == 6) {
                                MeasurementRuntime.requireRunning(logger);
                                logger.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                            } else if (scionState == 7) {
                                MeasurementRuntime.requireRunning(logger);
                                logger.info.log("App measurement disabled via the global data collection setting");
                            } else if (scionState != 8) {
                                MeasurementRuntime.requireRunning(logger);
                                logger.info.log("App measurement disabled");
                                MeasurementRuntime.requireRunning(logger);
                                logger.internalError.log("Invalid scion state in identity");
                            } else {
                                MeasurementRuntime.requireRunning(logger);
                                logger.info.log("App measurement disabled due to denied storage consent");
                            }
                        } else {
                            MeasurementRuntime.requireRunning(logger);
                            logger.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        }
                    }
                }
                // Both ids start empty. The configured id set here can still be overwritten below
                // by the admob_app_id resource.
                appIdentity.googleAppId = "";
                appIdentity.adMobAppId = "";
                if (useConfiguredAppId) {
                    appIdentity.adMobAppId = identityRuntime.getConfiguredAppId();
                }
                try {
                    // An empty result from the resources leaves googleAppId as the empty string.
                    String googleAppId = AppIdResources.getGoogleAppId(context, resourcesPackage);
                    appIdentity.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : emptyAppId;
                    // The admob_app_id resource is read only when the flag is off and a Google app
                    // id was found. It then replaces any configured id, and becomes null when the
                    // resource is missing or the identifier is 0.
                    if (!identityConfig.getFlag(null, adMobDisabledFlag) && !TextUtils.isEmpty(googleAppId)) {
                        Resources resources = context.getResources();
                        // An empty resourcesPackage falls back to the package name given by
                        // AppIdResources.getResourcePackageName.
                        int identifier = resources.getIdentifier("admob_app_id", "string", TextUtils.isEmpty(resourcesPackage) ? AppIdResources.getResourcePackageName(context) : resourcesPackage);
                        String adMobAppId;
                        if (identifier != 0) {
                            try {
                                adMobAppId = resources.getString(identifier);
                            } catch (Resources.NotFoundException unused3) {
                                adMobAppId = null;
                            }
                        } else {
                            adMobAppId = null;
                        }
                        appIdentity.adMobAppId = adMobAppId;
                    }
                    // The logged id is the Google app id, or the AdMob id when the Google one is
                    // empty.
                    if (scionState == 0) {
                        MeasurementRuntime.requireRunning(logger);
                        logger.verbose.log(appIdentity.packageName, "App measurement enabled for app package, google app id", TextUtils.isEmpty(appIdentity.googleAppId) ? appIdentity.adMobAppId : appIdentity.googleAppId);
                    }
                } catch (IllegalStateException e) {
                    MeasurementRuntime.requireRunning(logger);
                    SafeLogValue safePackage = MeasurementLogger.safeString(packageName);
                    logger.error.log(safePackage, "Fetching Google App Id failed with exception. appId", e);
                }
                // safelistedEvents stays null unless a non-empty list whose names all pass
                // validation is found.
                appIdentity.safelistedEvents = null;
                identityConfig.getClass();
                checks.Checks.checkNotEmpty("analytics.safelisted_events");
                // The metadata entry holds a resource id, not the event names themselves; the
                // names come from the string array that id points to. A null bundle or a missing
                // key leaves no list.
                BaseBundle metadata = identityConfig.getMetadata();
                MeasurementRuntime configRuntime = identityConfig.runtime;
                Integer resourceId;
                if (metadata == null) {
                    MeasurementLogger configLogger = configRuntime.logger;
                    MeasurementRuntime.requireRunning(configLogger);
                    configLogger.error.log("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                } else {
                    resourceId = null;
                }
                List safelist = null;
                if (resourceId != null) {
                    try {
                        String[] stringArray = configRuntime.context.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            safelist = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e) {
                        // A missing string-array resource is logged and leaves safelist null.
                        MeasurementLogger configLogger = configRuntime.logger;
                        MeasurementRuntime.requireRunning(configLogger);
                        configLogger.error.log(e, "Failed to load string array from metadata: resource not found");
                    }
                }
                if (safelist != null) {
                    if (safelist.isEmpty()) {
                        MeasurementRuntime.requireRunning(logger);
                        logger.warning.log("Safelisted event list is empty. Ignoring");
                    } else {
                        // The list is only kept when every entry is a valid event name.
                        Iterator iterator = safelist.iterator();
                        // Checking stops at the first invalid name. If the third of five names
                        // fails isValidName, the remaining two are never checked and no list is
                        // stored.
                        while (true) {
                            if (iterator.hasNext()) {
                                String eventName = (String) iterator.next();
                                MeasurementUtils eventUtils = identityRuntime.utils;
                                MeasurementRuntime.requireComponent(eventUtils);
                                if (!eventUtils.isValidName("safelisted event", eventName)) {
                                    break;
                                }
                            } else {
                                appIdentity.safelistedEvents = safelist;
                                break;
                            }
                        }
                    }
                }
                // Instant-app status is stored as 1 or 0. Without a PackageManager it is always 0.
                if (packageManager != null) {
                    appIdentity.instantApp = wrappers.DeviceChecks.isInstantApp(context) ? 1 : 0;
                } else {
                    appIdentity.instantApp = 0;
                }
                appIdentity.runtime.initializedCount.incrementAndGet();
                appIdentity.initialized = true;
                UploadJobScheduler uploadScheduler = new UploadJobScheduler(runtime);
                uploadScheduler.initialize();
                runtime.uploadScheduler = uploadScheduler;
                if (uploadScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // The JobScheduler is fetched from the context by the system service name
                // jobscheduler.
                uploadScheduler.jobScheduler = (JobScheduler) uploadScheduler.runtime.context.getSystemService("jobscheduler");
                uploadScheduler.runtime.initializedCount.incrementAndGet();
                uploadScheduler.initialized = true;
                MeasurementLogger runtimeLogger = runtime.logger;
                MeasurementRuntime.requireRunning(runtimeLogger);
                config.getSdkVersion();
                Long version = 119002L;
                LogChannel info = runtimeLogger.info;
                info.log(version, "App measurement initialized, version");
                MeasurementRuntime.requireRunning(runtimeLogger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppName = identity.getAppIdentifier();
                // Debug-mode hints are logged only when no embedded app id is set. The suggested
                // command names the identifier returned by identity.getAppIdentifier().
                if (TextUtils.isEmpty(runtime.embeddedAppId)) {
                    if (utils.isDebugApp(debugAppName, config.debugAppSetting)) {
                        MeasurementRuntime.requireRunning(runtimeLogger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementRuntime.requireRunning(runtimeLogger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(debugAppName)));
                    }
                }
                MeasurementRuntime.requireRunning(runtimeLogger);
                LogChannel debug = runtimeLogger.debug;
                debug.log("Debug-level message logging enabled");
                // A mismatch between the expected and initialized component counts is only logged.
                // Startup continues and runtime.initialized is still set.
                int expectedCount = runtime.expectedComponentCount;
                AtomicInteger initializedCount = runtime.initializedCount;
                int currentCount = initializedCount.get();
                LogChannel error = runtimeLogger.error;
                if (expectedCount != currentCount) {
                    MeasurementRuntime.requireRunning(runtimeLogger);
                    error.log(Integer.valueOf(runtime.expectedComponentCount), "Not all components initialized", Integer.valueOf(initializedCount.get()));
                }
                runtime.initialized = true;
                WorkerScheduler runtimeScheduler = runtime.scheduler;
                MeasurementRuntime.requireRunning(runtimeScheduler);
                runtimeScheduler.checkWorkerThread();
                FeatureFlag clientUploadFlag = FeatureFlags.clientUploadEnabled;
                boolean uploadEligible;
                // Upload eligibility needs both the clientUploadEnabled flag and the scheduler
                // reporting zzih.CLIENT_UPLOAD_ELIGIBLE.
                if (config.getFlag(null, clientUploadFlag)) {
                    MeasurementRuntime.requirePresent(runtime.uploadScheduler);
                    uploadEligible = runtime.uploadScheduler.getUploadEligibility() == zzih.CLIENT_UPLOAD_ELIGIBLE;
                } else {
                    uploadEligible = false;
                }
                CompiledRolloutFlag.enabled();
                // The labelled blocks decide whether the receiver is registered. That happens when
                // triggerUriEnabled is set and getMeasurementApiStatus() is 1, or else when
                // uploads are eligible; otherwise the whole block is skipped. After registration,
                // an upload is scheduled only if uploads are eligible.
                receiverSetup: {
                    register: {
                        if (config.getFlag(null, FeatureFlags.triggerUriEnabled)) {
                            utils.checkWorkerThread();
                            if (utils.getMeasurementApiStatus() == 1L) {
                                break register;
                            }
                        }
                        if (!uploadEligible) {
                            break receiverSetup;
                        }
                        uploadEligible = true;
                    }
                    utils.checkWorkerThread();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // The batches action is added only under the clientUploadEnabled flag. A
                    // receiver registered for trigger URIs alone therefore listens for a single
                    // action.
                    if (utilsRuntime.config.getFlag(null, clientUploadFlag)) {
                        intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    }
                    zzw receiver = new zzw(utilsRuntime);
                    int sdkInt = Build.VERSION.SDK_INT;
                    Context receiverContext = utilsRuntime.context;
                    // API 26 and above go through the compat helpers with RECEIVER_EXPORTED. Older releases
                    // use the four-argument registerReceiver.
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        compat.ReceiverCompat33.registerReceiver(receiverContext, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                    } else if (sdkInt >= Build.VERSION_CODES.O) {
                        compat.ReceiverCompat26.registerReceiver(receiverContext, receiver, intentFilter, null, null, Context.RECEIVER_EXPORTED);
                    } else {
                        receiverContext.registerReceiver(receiver, intentFilter, null, null);
                    }
                    MeasurementLogger receiverLogger = utilsRuntime.logger;
                    MeasurementRuntime.requireRunning(receiverLogger);
                    receiverLogger.debug.log("Registered app receiver");
                    // scheduleUpload receives the uploadDelay flag value.
                    if (uploadEligible) {
                        MeasurementRuntime.requirePresent(runtime.uploadScheduler);
                        runtime.uploadScheduler.scheduleUpload((Long) FeatureFlags.uploadDelay.get(null));
                    }
                }
                // Manifest storage defaults are tried first. When either the ad or the analytics
                // default is set and source -10 may override the stored consent_source (read as
                // 100 when absent), both defaults form new settings with source -10.
                ConsentSettings storedConsent = prefs.getConsentSettings();
                zzju adStorageDefault = config.getDefaultConsent("google_analytics_default_allow_ad_storage", false);
                zzju analyticsStorageDefault = config.getDefaultConsent("google_analytics_default_allow_analytics_storage", false);
                zzju uninitialized = zzju.UNINITIALIZED;
                zzjw analyticsStorage = zzjw.ANALYTICS_STORAGE;
                zzdh params = runtimeConfig.initializationParams;
                com.google.android.gms.measurement.internal.MeasurementFrontend frontend = runtime.frontend;
                ConsentSettings newConsent;
                if ((adStorageDefault != uninitialized || analyticsStorageDefault != uninitialized) && ConsentSettings.canOverride(-10, prefs.getPreferences().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(zzjw.class);
                    map.put(zzjw.AD_STORAGE, adStorageDefault);
                    map.put(analyticsStorage, analyticsStorageDefault);
                    newConsent = new ConsentSettings(map, -10);
                } else {
                    // Otherwise the labelled blocks choose between the initialization bundle and
                    // nothing. Breaking none leaves newConsent null, while breaking found keeps
                    // the consent read from the bundle.
                    found: {
                        none: {
                            // Here newConsent stays null, so only the fresh -10 settings passed to
                            // setConsent with false are recorded. storedConsent still goes to applyConsent below.
                            if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                                int source = storedConsent.source;
                                // Only stored sources 0, 10, 30 and 40 lead to this reset, and
                                // only when a GMP app id exists.
                                if (source == 0 || source == 30 || source == 10 || source == 40) {
                                    MeasurementRuntime.requireInitialized(frontend);
                                    frontend.setConsent(new ConsentSettings(-10), false);
                                    break none;
                                }
                            }
                            // Bundle consent with source 30 is considered only when there is no
                            // GMP app id, the flag is off, and the initialization params carry a
                            // consent bundle whose source may override the stored one.
                            if (!config.getFlag(null, FeatureFlags.adMobAppIdDisabled) && TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && params != null) {
                                Bundle consentBundle = params.consentBundle;
                                if (consentBundle != null && ConsentSettings.canOverride(30, prefs.getPreferences().getInt("consent_source", 100))) {
                                    newConsent = ConsentSettings.fromBundle(30, consentBundle);
                                    // Only applied when at least one consent is set.
                                    Iterator iterator = newConsent.consents.values().iterator();
                                    // For example, a bundle with ad storage set and analytics
                                    // UNINITIALIZED is kept. A bundle whose values are all
                                    // UNINITIALIZED is dropped.
                                    do {
                                        if (!iterator.hasNext()) {
                                            break none;
                                        }
                                    } while (iterator.next() == uninitialized);
                                    break found;
                                }
                            }
                        }
                        newConsent = null;
                    }
                }
                // An accepted consent replaces storedConsent, so applyConsent below receives the new
                // settings.
                if (newConsent != null) {
                    MeasurementRuntime.requireInitialized(frontend);
                    frontend.setConsent(newConsent, true);
                    storedConsent = newConsent;
                }
                MeasurementRuntime.requireInitialized(frontend);
                frontend.applyConsent(storedConsent);
                prefs.checkWorkerThread();
                // DMA consent has its own precedence, based on the source parsed from the
                // dma_consent_settings string. parse receives null when nothing is stored.
                int dmaConsentSource = DmaConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
                // The ad personalization default from the manifest is only logged here, never
                // applied.
                zzju adPersonalizationDefault = config.getDefaultConsent("google_analytics_default_allow_ad_personalization_signals", true);
                LogChannel verbose = runtimeLogger.verbose;
                if (adPersonalizationDefault != uninitialized) {
                    MeasurementRuntime.requireRunning(runtimeLogger);
                    verbose.log(adPersonalizationDefault, "Default ad personalization consent from Manifest");
                }
                zzju adUserDataDefault = config.getDefaultConsent("google_analytics_default_allow_ad_user_data", true);
                MeasurementRuntime frontendRuntime = frontend.runtime;
                // There are three alternatives. The first is a manifest ad user data default with
                // source -10. The second is an empty -10 DMA setting when a GMP app id exists and
                // the stored DMA source is 0 or 30. The third takes values from the initialization
                // bundle.
                if (adUserDataDefault != uninitialized && ConsentSettings.canOverride(-10, dmaConsentSource)) {
                    MeasurementRuntime.requireInitialized(frontend);
                    EnumMap map = new EnumMap<>(zzjw.class);
                    map.put(zzjw.AD_USER_DATA, adUserDataDefault);
                    frontend.setDmaConsent(new DmaConsentSettings(map, -10, null, null), true);
                } else if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && (dmaConsentSource == 0 || dmaConsentSource == 30)) {
                    MeasurementRuntime.requireInitialized(frontend);
                    frontend.setDmaConsent(new DmaConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                } else {
                    bundleConsent: {
                        // As with storage consent above, bundle DMA consent is applied only when
                        // at least one of its values is not UNINITIALIZED.
                        if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && params != null) {
                            Bundle consentBundle = params.consentBundle;
                            if (consentBundle != null && ConsentSettings.canOverride(30, dmaConsentSource)) {
                                DmaConsentSettings bundleDmaConsent = DmaConsentSettings.fromBundle(30, consentBundle);
                                Iterator iterator = bundleDmaConsent.consents.values().iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break bundleConsent;
                                    }
                                } while (iterator.next() == uninitialized);
                                MeasurementRuntime.requireInitialized(frontend);
                                frontend.setDmaConsent(bundleDmaConsent, true);
                            }
                        }
                    }
                    // allow_personalized_ads is set from the bundle only while
                    // prefs.allowPersonalizedAds holds nothing and the bundle yields a value. It
                    // is stamped with the current wall-clock time.
                    if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && params != null) {
                        Bundle consentBundle = params.consentBundle;
                        if (consentBundle != null && prefs.allowPersonalizedAds.get() == null) {
                            Boolean allowPersonalizedAds = DmaConsentSettings.getAllowPersonalizedAds(consentBundle);
                            if (allowPersonalizedAds != null) {
                                MeasurementRuntime.requireInitialized(frontend);
                                String value = allowPersonalizedAds.toString();
                                // clock.getClass() only null-checks the clock; the time itself
                                // comes straight from System.currentTimeMillis.
                                frontendRuntime.clock.getClass();
                                long currentTimeMillis = System.currentTimeMillis();
                                frontend.setUserProperty(params.origin, "allow_personalized_ads", value, false, currentTimeMillis);
                            }
                        }
                    }
                }
                // An absent manifest flag counts as enabled, so only an explicit false skips the
                // TCF setup.
                Boolean tcfEnabled = config.getManifestFlag("google_analytics_tcf_data_enabled");
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementRuntime.requireRunning(runtimeLogger);
                    debug.log("TCF client enabled.");
                    MeasurementRuntime.requireInitialized(frontend);
                    frontend.checkWorkerThread();
                    MeasurementLogger frontendLogger = frontendRuntime.logger;
                    MeasurementRuntime.requireRunning(frontendLogger);
                    frontendLogger.debug.log("Register tcfPrefChangeListener.");
                    // The listener and its delayed read task are created only when no listener is
                    // held yet.
                    if (frontend.tcfPreferenceListener == null) {
                        frontend.tcfReadTask = new DelayedTask(frontend, frontendRuntime, 2);
                        frontend.tcfPreferenceListener = new TcfPreferenceListener(frontend);
                    }
                    MeasurementPrefs frontendPrefs = frontendRuntime.prefs;
                    MeasurementRuntime.requireComponent(frontendPrefs);
                    // After the listener is registered, the current TCF values are read once, so
                    // they apply without waiting for a change.
                    frontendPrefs.getTcfPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfPreferenceListener);
                    MeasurementRuntime.requireInitialized(frontend);
                    frontend.readTcfPreferences();
                }
                LongPreference firstOpenPreference = prefs.firstOpenTime;
                long storedFirstOpen = firstOpenPreference.get();
                long firstOpenTime = runtime.firstOpenTime;
                // First open is persisted only when none is stored yet (0), so an earlier stored
                // time is kept.
                if (storedFirstOpen == 0L) {
                    MeasurementRuntime.requireRunning(runtimeLogger);
                    verbose.log(firstOpenTime, "Persisting first open");
                    firstOpenPreference.set(firstOpenTime);
                }
                MeasurementRuntime.requireInitialized(frontend);
                ConsentCheck consentCheck = frontend.consentCheck;
                // Consent check data is cleared from prefs only when the check is both enabled and
                // expired.
                if (consentCheck.isEnabled() && consentCheck.isExpired()) {
                    MeasurementPrefs checkPrefs = consentCheck.runtime.prefs;
                    MeasurementRuntime.requireComponent(checkPrefs);
                    checkPrefs.consentCheckData.set(null);
                }
                // When uploads are impossible and measurement is enabled, each missing permission
                // or component is logged before the final error. The receiver and service checks
                // are skipped for instant apps and when config disables them.
                if (!runtime.isUploadPossible()) {
                    if (runtime.isEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.requireRunning(runtimeLogger);
                            error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.requireRunning(runtimeLogger);
                            error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context runtimeContext = runtime.context;
                        if (!wrappers.PackageWrapper.of(runtimeContext).isCallerInstantApp() && !config.isReceiverCheckDisabled()) {
                            if (!MeasurementUtils.isReceiverEnabled(runtimeContext)) {
                                MeasurementRuntime.requireRunning(runtimeLogger);
                                error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(runtimeContext)) {
                                MeasurementRuntime.requireRunning(runtimeLogger);
                                error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementRuntime.requireRunning(runtimeLogger);
                        error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(runtime.getIdentity().getGmpAppId());
                    storage.StringPreference appInstanceId = prefs.appInstanceId;
                    // The app-id bookkeeping runs when a GMP app id exists, or when the flag is
                    // off and an AdMob app id exists.
                    if (!noGmpAppId || !config.getFlag(null, FeatureFlags.adMobAppIdDisabled) && !TextUtils.isEmpty(runtime.getIdentity().getAdMobAppId())) {
                        FeatureFlag adMobFlag = FeatureFlags.adMobAppIdDisabled;
                        boolean appIdChanged;
                        // With the flag on, a change means both ids are non-empty and differ. For
                        // example, stored abc and current abd is a change, while a null stored id
                        // is not.
                        if (config.getFlag(null, adMobFlag)) {
                            String gmpAppId = runtime.getIdentity().getGmpAppId();
                            prefs.checkWorkerThread();
                            String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                            boolean gmpAppIdEmpty = TextUtils.isEmpty(gmpAppId);
                            boolean storedGmpAppIdEmpty = TextUtils.isEmpty(storedGmpAppId);
                            if (!gmpAppIdEmpty && !storedGmpAppIdEmpty) {
                                checks.Checks.checkNotNull(gmpAppId);
                                appIdChanged = !gmpAppId.equals(storedGmpAppId);
                            } else {
                                appIdChanged = false;
                            }
                        } else {
                            String gmpAppId = runtime.getIdentity().getGmpAppId();
                            prefs.checkWorkerThread();
                            String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                            String adMobAppId = runtime.getIdentity().getAdMobAppId();
                            prefs.checkWorkerThread();
                            appIdChanged = utils.isAppIdChanged(gmpAppId, storedGmpAppId, adMobAppId, prefs.getPreferences().getString("admob_app_id", null));
                        }
                        // On a change, all prefs are cleared, but measurement_enabled is read
                        // first and written back so its value survives. Then the local database
                        // and service data are cleared, the service is restarted, first open is
                        // reset and the instance id is dropped.
                        if (appIdChanged) {
                            MeasurementRuntime.requireRunning(runtimeLogger);
                            info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkWorkerThread();
                            prefs.checkWorkerThread();
                            Boolean measurementEnabled;
                            if (prefs.getPreferences().contains("measurement_enabled")) {
                                measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor editor2 = prefs.getPreferences().edit();
                            editor2.clear();
                            editor2.apply();
                            if (measurementEnabled != null) {
                                prefs.checkWorkerThread();
                                SharedPreferences.Editor editor3 = prefs.getPreferences().edit();
                                editor3.putBoolean("measurement_enabled", measurementEnabled.booleanValue());
                                editor3.apply();
                            }
                            runtime.getLocalDatabase().clear();
                            runtime.serviceClient.clearData();
                            runtime.serviceClient.restart();
                            firstOpenPreference.set(firstOpenTime);
                            appInstanceId.set(null);
                        }
                        // The current ids are saved after every check, so the next startup
                        // compares against them. Under the flag, admob_app_id is stored as null.
                        String gmpAppId = runtime.getIdentity().getGmpAppId();
                        prefs.checkWorkerThread();
                        SharedPreferences.Editor editor4 = prefs.getPreferences().edit();
                        editor4.putString("gmp_app_id", gmpAppId);
                        editor4.apply();
                        if (config.getFlag(null, adMobFlag)) {
                            prefs.checkWorkerThread();
                            SharedPreferences.Editor editor5 = prefs.getPreferences().edit();
                            editor5.putString("admob_app_id", null);
                            editor5.apply();
                        } else {
                            String adMobAppId = runtime.getIdentity().getAdMobAppId();
                            prefs.checkWorkerThread();
                            SharedPreferences.Editor editor6 = prefs.getPreferences().edit();
                            editor6.putString("admob_app_id", adMobAppId);
                            editor6.apply();
                        }
                    }
                    // Without analytics storage consent, the cached instance id is cleared before
                    // its value is handed to frontend.cachedAppInstanceId, so it then receives null.
                    if (!prefs.getConsentSettings().isGranted(analyticsStorage)) {
                        appInstanceId.set(null);
                    }
                    MeasurementRuntime.requireInitialized(frontend);
                    String cachedInstanceId = appInstanceId.get();
                    frontend.cachedAppInstanceId.set(cachedInstanceId);
                    // Loading the remote config class only tests whether it is present. When it is
                    // missing, any stored active rollouts are logged and cleared.
                    try {
                        utilsRuntime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException unused4) {
                        storage.StringPreference activeRollouts = prefs.activeRollouts;
                        if (!TextUtils.isEmpty(activeRollouts.get())) {
                            MeasurementRuntime.requireRunning(runtimeLogger);
                            runtimeLogger.alert.log("Remote config removed with active feature rollouts");
                            activeRollouts.set(null);
                        }
                    }
                    if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) || !config.getFlag(null, FeatureFlags.adMobAppIdDisabled) && !TextUtils.isEmpty(runtime.getIdentity().getAdMobAppId())) {
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences storedPreferences = prefs.preferences;
                        // deferred_analytics_collection is written once, as the opposite of
                        // enabled, and only when prefs lack the key and config has no collection
                        // flag. A null preferences object counts as lacking the key.
                        if ((storedPreferences == null ? true : !storedPreferences.contains("deferred_analytics_collection")) && !config.isCollectionFlagSet()) {
                            prefs.setDeferredAnalyticsCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementRuntime.requireInitialized(frontend);
                            frontend.startCollection();
                        }
                        SessionManager sessions = runtime.sessions;
                        MeasurementRuntime.requireInitialized(sessions);
                        // The session timer is reset after collection may have started. Then the
                        // service is asked for the app instance id and sent the last stored
                        // consent bundle.
                        sessions.timer.reset();
                        runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        runtime.getServiceClient().sendConsentBundle(prefs.lastConsentBundle.read());
                    }
                }
                CompiledRolloutFlag.enabled();
                if (config.getFlag(null, FeatureFlags.triggerUriEnabled)) {
                    utils.checkWorkerThread();
                    if (utils.getMeasurementApiStatus() == 1L) {
                        // Trigger URIs are fetched only some time after boot.
                        long fetchTime = ((Integer) FeatureFlags.bootTriggerDelaySeconds.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        runtime.clock.getClass();
                        // The delay is the time left until the boot offset and is never below 500
                        // ms. With 90 s from the flag and 2000 ms of random jitter, fetchTime is
                        // 92000; at elapsedRealtime 60000 the delay is 32000, and at 100000 it is
                        // 500.
                        long delay = Math.max(500L, fetchTime - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementRuntime.requireRunning(runtimeLogger);
                            verbose.log(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        MeasurementRuntime.requireInitialized(frontend);
                        frontend.checkWorkerThread();
                        // The trigger URI task is created once per frontend and then only
                        // rescheduled.
                        if (frontend.triggerUriTask == null) {
                            frontend.triggerUriTask = new DelayedTask(frontend, frontendRuntime, 0);
                        }
                        frontend.triggerUriTask.schedule(delay);
                    }
                }
                // startupCompleted is set only at the end, so an exception earlier in this branch
                // leaves it unset.
                prefs.startupCompleted.set(true);
                return;
            }
            case 3: {
                // The manager is initialized before the conditional property is read.
                MeasurementServiceStub stub = (MeasurementServiceStub) this.target;
                stub.manager.ensureInitialized();
                zzai conditional = (zzai) this.payload;
                Object value = conditional.property.getValue();
                com.google.android.gms.measurement.internal.MeasurementManager manager = stub.manager;
                // A null property value clears the conditional property, and any other value sets
                // it. In both cases appId must be non-null, and nothing happens when getAppInfo
                // returns null.
                if (value == null) {
                    manager.getClass();
                    String appId = conditional.appId;
                    checks.Checks.checkNotNull(appId);
                    zzr appInfo = manager.getAppInfo(appId);
                    if (appInfo != null) {
                        manager.clearConditionalProperty(conditional, appInfo);
                    }
                } else {
                    manager.getClass();
                    String appId = conditional.appId;
                    checks.Checks.checkNotNull(appId);
                    zzr appInfo = manager.getAppInfo(appId);
                    if (appInfo != null) {
                        manager.setConditionalProperty(conditional, appInfo);
                    }
                }
                return;
            }
            case 4: {
                MeasurementRuntime runtime = ((com.google.android.gms.measurement.internal.MeasurementFrontend) this.payload).runtime;
                AppIdentity identity = runtime.getIdentity();
                String currentUserId = identity.userId;
                String userId = (String) this.target;
                // Only replacing an existing non-null id with a different value resets identity,
                // and the reset runs after the new id is stored. For example, a to b resets, null
                // to b does not, and a to null does.
                boolean changed = currentUserId != null && !currentUserId.equals(userId);
                identity.userId = userId;
                if (changed) {
                    runtime.getIdentity().reset();
                }
                return;
            }
            case 5: {
                com.google.android.gms.measurement.internal.MeasurementFrontend frontend = (com.google.android.gms.measurement.internal.MeasurementFrontend) this.payload;
                frontend.checkWorkerThread();
                // SparseArray.contains only exists from API 30, so older releases skip the whole
                // batch, including the call to sendTriggerUris.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MeasurementPrefs prefs = frontend.runtime.prefs;
                    MeasurementRuntime.requireComponent(prefs);
                    SparseArray timestamps = prefs.getTriggerUriTimestamps();
                    // Accepted entries accumulate in the frontend's list. sendTriggerUris runs
                    // once after the loop, even when no entry was added.
                    for (zzov triggerUri : (List<zzov>) this.target) {
                        int source = triggerUri.source;
                        // An entry is skipped when timestamps already holds its source key with a value
                        // at least its timestamp. For example, with 1000 stored for key 2, an entry with timestamp
                        // 1000 is dropped and one with timestamp 1001 is added.
                        if (timestamps.contains(source) && (Long) timestamps.get(source) >= triggerUri.timestamp) {
                            continue;
                        }
                        frontend.getTriggerUris().add(triggerUri);
                    }
                    frontend.sendTriggerUris();
                }
                return;
            }
            case 6: {
                component.Component frontend = (com.google.android.gms.measurement.internal.MeasurementFrontend) this.target;
                SessionManager sessions = frontend.runtime.sessions;
                MeasurementRuntime.requireInitialized(sessions);
                MeasurementRuntime sessionRuntime = sessions.runtime;
                MeasurementPrefs prefs = sessionRuntime.prefs;
                MeasurementRuntime.requireComponent(prefs);
                Long sessionId;
                // A session id is returned only with analytics storage consent, an unexpired
                // session and a non-zero stored id. Otherwise receive gets null.
                if (!prefs.getConsentSettings().isGranted(zzjw.ANALYTICS_STORAGE)) {
                    MeasurementLogger logger = sessionRuntime.logger;
                    MeasurementRuntime.requireRunning(logger);
                    logger.warning.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    MeasurementPrefs sessionPrefs = sessionRuntime.prefs;
                    MeasurementRuntime.requireComponent(sessionPrefs);
                    sessionRuntime.clock.getClass();
                    if (!sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
                        LongPreference storedSessionId = sessionPrefs.sessionId;
                        if (storedSessionId.get() != 0L) {
                            sessionId = storedSessionId.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }
                MeasurementRuntime frontendRuntime = frontend.runtime;
                com.google.android.gms.internal.measurement.BundleReceiver receiver = (com.google.android.gms.internal.measurement.BundleReceiver) this.payload;
                // A found id goes back through utils.returnLong. Otherwise receive(null) is called
                // directly, and a RemoteException from it is only logged.
                if (sessionId != null) {
                    MeasurementUtils utils = frontendRuntime.utils;
                    MeasurementRuntime.requireComponent(utils);
                    utils.returnLong(receiver, sessionId);
                } else {
                    try {
                        receiver.receive(null);
                    } catch (RemoteException e) {
                        MeasurementLogger logger = frontendRuntime.logger;
                        MeasurementRuntime.requireRunning(logger);
                        logger.error.log(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            // Turns measurement on or off from the Boolean payload, with true as the second
            // argument.
            case 7:
                ((com.google.android.gms.measurement.internal.MeasurementFrontend) this.target).setMeasurementEnabled((Boolean) this.payload, true);
                return;
            // applyDmaConsent reads target as the frontend and payload as the proposed DMA
            // settings.
            case 8:
                applyDmaConsent();
                return;
            case 9: {
                com.google.android.gms.measurement.internal.MeasurementFrontend frontend = ((AppMeasurementDynamiteService) this.target).m.frontend;
                MeasurementRuntime.requireInitialized(frontend);
                intercept.EventInterceptorProxy interceptor = (intercept.EventInterceptorProxy) this.payload;
                frontend.checkWorkerThread();
                frontend.checkInitialized();
                intercept.EventInterceptorProxy current = frontend.eventInterceptor;
                // The same interceptor may be set again, and any interceptor may be set while none
                // is held. Replacing a held interceptor with a different one, including null,
                // fails checks.Checks.checkState.
                if (interceptor != current) {
                    checks.Checks.checkState("EventInterceptor already set.", current == null);
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            // target is the ServiceClient, and payload is the ScreenInfo or null.
            case 10:
                sendCurrentScreen();
                return;
            // target is the connection handler, whose client is told that the component in payload
            // disconnected.
            case 11:
                ServiceClient.onServiceDisconnected(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                return;
            // payload must be a ConnectionResult and target a ServiceConnectionHandler.
            case 12:
                scheduleDeferredStart();
                return;
            // payload holds the job service, and target holds the JobParameters of the job to
            // finish.
            case 13:
                onJobFinished();
                return;
            // payload is the manager, and target is the Runnable to queue.
            case 14:
                enqueueRunnable();
                return;
            default: {
                // Runs queued tasks back to back; after 16 the rest is handed back to the dispatcher.
                int runCount = 0;
                // Each poll refills payload and reuses this object. Sixteen tasks run per call,
                // and the seventeenth is already in payload when this runnable is dispatched
                // again.
                dispatch.TaskQueueDispatcher queueDispatcher;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        // A task that throws is passed to the coroutine exception handler with an
                        // empty context, and the loop continues.
                        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, e);
                    }
                    queueDispatcher = (dispatch.TaskQueueDispatcher) this.target;
                    Runnable next = queueDispatcher.pollTask();
                    // An empty queue ends the run without handing this runnable back to the
                    // dispatcher.
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++runCount < 16);
                scheduling.WorkDispatcher delegate = queueDispatcher.delegate;
                // getClass() null-checks the delegate before it dispatches this runnable together
                // with its dispatcher.
                delegate.getClass();
                delegate.dispatch(queueDispatcher, this);
                return;
            }
        }
    }

    /**
     * Stores the proposed DMA consent only if its source may override the stored one, then
     * forwards the consent toward the measurement service. A rejected proposal is logged, and
     * nothing is written or sent.
     */
    private final void applyDmaConsent() {
        component.Component frontend = (com.google.android.gms.measurement.internal.MeasurementFrontend) this.target;
        MeasurementRuntime runtime = frontend.runtime;
        MeasurementPrefs prefs = runtime.prefs;
        MeasurementRuntime.requireComponent(prefs);
        prefs.checkWorkerThread();
        prefs.checkWorkerThread();
        DmaConsentSettings current = DmaConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null));
        DmaConsentSettings proposed = (DmaConsentSettings) this.payload;
        MeasurementLogger logger = runtime.logger;
        // canOverride takes the proposed source first and the stored one second, the same order
        // run() uses for storage consent.
        if (!ConsentSettings.canOverride(proposed.source, current.source)) {
            MeasurementRuntime.requireRunning(logger);
            logger.info.log(Integer.valueOf(proposed.source), "Lower precedence consent source ignored, proposed source");
            return;
        }
        SharedPreferences.Editor editor = prefs.getPreferences().edit();
        // Only the encoded form is stored; parse rebuilds the settings from it on the next read.
        editor.putString("dma_consent_settings", proposed.encoded);
        editor.apply();
        MeasurementRuntime.requireRunning(logger);
        logger.verbose.log(proposed, "Setting DMA consent(FE)");
        MeasurementRuntime frontendRuntime = frontend.runtime;
        // A connected service gets a ServiceTask of kind 1, and the method returns. Otherwise, app
        // info fetched with false is sent as an AppInfoServiceTask of kind 4, but only when
        // canSendToService is true.
        if (frontendRuntime.getServiceClient().hasConnectedService()) {
            ServiceClient client = frontendRuntime.getServiceClient();
            client.checkWorkerThread();
            client.checkInitialized();
            client.execute(new ServiceTask(client, 1));
            return;
        }
        ServiceClient client = frontendRuntime.getServiceClient();
        client.checkWorkerThread();
        client.checkInitialized();
        if (client.canSendToService()) {
            zzr appInfo = client.getAppInfo(false);
            client.execute(new AppInfoServiceTask(client, appInfo, 4));
        }
    }

    /**
     * Sends the current screen to the bound service; with no service it logs an error and returns.
     * A null ScreenInfo is sent as id 0 with null name and class. recordActivity runs only after a
     * successful call, and a RemoteException is logged.
     */
    private final void sendCurrentScreen() {
        ServiceClient client = (ServiceClient) this.target;
        MeasurementService service = client.service;
        MeasurementRuntime runtime = client.runtime;
        if (service == null) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireRunning(logger);
            logger.error.log("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screen = (ScreenInfo) this.payload;
            if (screen == null) {
                service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
            } else {
                service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, runtime.context.getPackageName());
            }
            client.recordActivity();
        } catch (RemoteException remoteException) {
            MeasurementLogger logger = client.runtime.logger;
            MeasurementRuntime.requireRunning(logger);
            logger.error.log(remoteException, "Failed to send current screen to the service");
        }
    }

    /**
     * Handles a failed connection. The service reference is cleared first, then either a delayed
     * retry is scheduled or handleConnectionFailure runs.
     */
    private final void scheduleDeferredStart() {
        ServiceClient client = ((ServiceConnectionHandler) this.target).client;
        client.service = null;
        // Error code 7777 gets a delayed retry when the flag allows it.
        if (client.runtime.config.getFlag(null, FeatureFlags.serviceRetryEnabled) && ((ConnectionResult) this.payload).getErrorCode() == 7777) {
            // The retry executor is a single-thread scheduled pool, created on first need and kept
            // on the client for later retries.
            if (client.retryExecutor == null) {
                client.retryExecutor = Executors.newScheduledThreadPool(1);
            }
            // The retry is a DelegatingRunnable wrapping this object with type 23, run after
            // serviceRetryDelay milliseconds.
            client.retryExecutor.schedule(new tasks.DelegatingRunnable(this, 23), ((Long) FeatureFlags.serviceRetryDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }
        client.handleConnectionFailure();
    }

    /**
     * Logs a verbose line under tag FA, then tells the job service held in payload to finish the
     * job described by target.
     */
    private final void onJobFinished() {
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((JobFinisher) ((jobs.ServiceHolder) this.payload).service).finishJob((JobParameters) this.target);
    }

    /**
     * Queues target on the manager and runs its pending runnables. ensureInitialized runs before
     * the worker-thread check.
     */
    private final void enqueueRunnable() {
        com.google.android.gms.measurement.internal.MeasurementManager manager = (com.google.android.gms.measurement.internal.MeasurementManager) this.payload;
        manager.ensureInitialized();
        manager.getScheduler().checkWorkerThread();
        // The runnable list is created on first use. The target is appended before
        // runPendingRunnables is called.
        if (manager.pendingRunnables == null) {
            manager.pendingRunnables = new ArrayList<>();
        }
        manager.pendingRunnables.add((Runnable) this.target);
        manager.runPendingRunnables();
    }
}
