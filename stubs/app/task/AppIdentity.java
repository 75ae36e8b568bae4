// Stand-in for a measurement internal: the app's identity (package, versions, app ids, user id).
package app.task;

import java.util.List;

import component.Component;

public final class AppIdentity extends Component {
    public final Long dynamiteVersion;
    public final Long sdkVersion;
    public String packageName;
    public String installerPackage;
    public String versionName;
    public int versionCode;
    public String appName;
    public long identityTimestamp;
    public String googleAppId;
    public String adMobAppId;
    public List safelistedEvents;
    public int instantApp;
    public String userId;

    public AppIdentity(MeasurementRuntime runtime, long dynamiteVersion, long sdkVersion) {
        super(runtime);
        this.dynamiteVersion = dynamiteVersion;
        this.sdkVersion = sdkVersion;
    }

    /** The identity is filled in later by the runtime's start task, which then marks it initialized. */
    public void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
    }

    public String getAppIdentifier() {
        return packageName;
    }

    public String getGmpAppId() {
        return googleAppId;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }

    /** Starts a new identity period, as after a change of user. */
    public void reset() {
        identityTimestamp = System.currentTimeMillis();
    }
}
