// Stand-in for a measurement internal: the measurement feature flags and their defaults.
package app.task;

public final class FeatureFlags {
    public static final FeatureFlag healthMonitorInterval = new FeatureFlag(86400000L);
    public static final FeatureFlag adMobAppIdDisabled = new FeatureFlag(false);
    public static final FeatureFlag clientUploadEnabled = new FeatureFlag(false);
    public static final FeatureFlag triggerUriEnabled = new FeatureFlag(false);
    public static final FeatureFlag uploadDelay = new FeatureFlag(5000L);
    public static final FeatureFlag bootTriggerDelaySeconds = new FeatureFlag(90);
    public static final FeatureFlag serviceRetryEnabled = new FeatureFlag(true);
    public static final FeatureFlag serviceRetryDelay = new FeatureFlag(500L);
}
