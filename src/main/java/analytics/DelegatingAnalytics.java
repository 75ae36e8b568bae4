/*
 * Forwards every AnalyticsApi call unchanged to one wrapped instance and returns whatever that
 * instance returns. The only state is the delegate, so the wrapper adds no buffering, filtering or
 * ordering of its own. Any exception thrown by the delegate propagates to the caller as is.
 */
package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.task.AnalyticsApi;

public final class DelegatingAnalytics extends AnalyticsBase {
    /**
     * The field is public, so callers can reach the wrapped instance directly, but it cannot be
     * reassigned after construction.
     */
    public final AnalyticsApi delegate;

    /**
     * delegate is stored without a null check. A null delegate makes every later call throw
     * NullPointerException.
     */
    public DelegatingAnalytics(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    /**
     * Every override is final, so a subclass cannot reroute any single call. Arguments go to the
     * delegate in the same order and unmodified, including the Bundle and the boolean flag further
     * down.
     */
    @Override
    public final void sendEvent(String eventCode, String msg, Bundle payload) {
        delegate.sendEvent(eventCode, msg, payload);
    }

    @Override
    public final void open(String screenName) {
        delegate.open(screenName);
    }

    @Override
    public final void logEvent(String category, String action, Bundle payload) {
        delegate.logEvent(category, action, payload);
    }

    @Override
    public final void put(Bundle bundle) {
        delegate.put(bundle);
    }

    @Override
    public final int getLimit(String str) {
        return delegate.getLimit(str);
    }

    @Override
    public final List getEntries(String realm, String query) {
        return delegate.getEntries(realm, query);
    }

    @Override
    public final Map getValues(String printIfNotNull, String prefix, boolean flag) {
        return delegate.getValues(printIfNotNull, prefix, flag);
    }

    @Override
    public final void close(String code) {
        delegate.close(code);
    }

    @Override
    public final long nextId() {
        return delegate.nextId();
    }

    @Override
    public final String getPrimaryText() {
        return delegate.getPrimaryText();
    }

    @Override
    public final String getSecondaryText() {
        return delegate.getSecondaryText();
    }

    @Override
    public final String getTertiaryText() {
        return delegate.getTertiaryText();
    }

    @Override
    public final String getQuaternaryText() {
        return delegate.getQuaternaryText();
    }
}
