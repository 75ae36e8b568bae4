// Stand-in for a measurement internal: the measurement frontend (consent, user properties, trigger URIs).
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.task.ConsentCheck;
import app.task.ConsentSettings;
import app.task.DelayedTask;
import app.task.DmaConsentSettings;
import app.task.MeasurementRuntime;
import app.task.TaskRunnable;
import app.task.TcfPreferenceListener;
import component.Component;
import intercept.EventInterceptorProxy;

public class MeasurementFrontend extends Component {
    public TcfPreferenceListener tcfPreferenceListener;
    /** Re-reads the TCF data. */
    public DelayedTask tcfReadTask;
    /** Sends the trigger URIs. */
    public DelayedTask triggerUriTask;
    public final ConsentCheck consentCheck;
    /** The cached app instance id. */
    public final AtomicReference<String> cachedAppInstanceId = new AtomicReference<>();
    public EventInterceptorProxy eventInterceptor;
    private final List<zzov> triggerUris = new ArrayList<>();
    /** The scion (app.task.MeasurementScion) of the trigger-URI registration. */
    public Object scion;
    /** Trigger-URI registration state: whether one is running, and the attempts. */
    public boolean registering;
    public int registrationAttempts;

    public MeasurementFrontend(MeasurementRuntime runtime) {
        super(runtime);
        consentCheck = new ConsentCheck(runtime);
    }

    /** Sets the consent; persist stores it with its source. */
    public void setConsent(ConsentSettings consent, boolean persist) {
        runtime.logger.verbose.log(consent.source, "Setting consent, source, consents", consent.consents);
        if (!persist) return;
        SharedPreferences.Editor editor = runtime.prefs.getPreferences().edit().putInt("consent_source", consent.source);
        for (Map.Entry<zzjw, zzju> entry : consent.consents.entrySet()) editor.putString(entry.getKey().name(), entry.getValue().name());
        editor.apply();
    }

    /** Applies the consent in effect: without analytics storage the cached app instance id goes. */
    public void applyConsent(ConsentSettings consent) {
        if (!consent.isGranted(zzjw.ANALYTICS_STORAGE)) cachedAppInstanceId.set(null);
    }

    /** Sets the DMA consent on the worker; persist stores it (TaskRunnable type 8). */
    public void setDmaConsent(DmaConsentSettings consent, boolean persist) {
        if (persist) runtime.scheduler.post(new TaskRunnable(8, this, consent));
    }

    /** Sets a user property. */
    public void setUserProperty(String origin, String name, String value, boolean explicit, long timestamp) {
        runtime.logger.verbose.log(name, "Setting user property (FE), value", value);
    }

    /** Sets measurement on or off; persist stores it. */
    public void setMeasurementEnabled(Boolean enabled, boolean persist) {
        if (!persist) return;
        SharedPreferences.Editor editor = runtime.prefs.getPreferences().edit();
        (enabled == null ? editor.remove("measurement_enabled") : editor.putBoolean("measurement_enabled", enabled)).apply();
    }

    /** Reads the TCF consent string. */
    public void readTcfPreferences() {
        runtime.logger.debug.log(runtime.prefs.getTcfPreferences().getString("IABTCF_TCString", null), "Tcf preferences read");
    }

    /** Applies a changed measurement state: collection starts once measurement is enabled. */
    public void applyMeasurementState() {
        if (runtime.isEnabled()) startCollection();
    }

    /** Starts collection once measurement is enabled. */
    public void startCollection() {
        runtime.logger.verbose.log("Measurement enabled, starting collection");
    }

    /** The trigger URIs waiting to be sent. */
    public List<zzov> getTriggerUris() {
        return triggerUris;
    }

    /** Starts a trigger-URI registration. */
    public void startTriggerUriRegistration() {
        registering = true;
    }

    /** Logs an event from the given origin. */
    public void logEvent(String origin, String name, Bundle params, boolean ignoreEnabled, boolean fromApp, long time) {
        runtime.logger.verbose.log(name, "Logging event, origin", origin);
    }

    /** Sends the waiting trigger URIs and keeps the latest time sent for each source. */
    public void sendTriggerUris() {
        SharedPreferences.Editor editor = runtime.prefs.getPreferences().edit();
        for (zzov uri : triggerUris) editor.putLong("trigger_uri_timestamp_" + uri.source, uri.timestamp);
        editor.apply();
        runtime.getServiceClient().call(5, new ArrayList<>(triggerUris));
        triggerUris.clear();
    }
}
