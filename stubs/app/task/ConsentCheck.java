// Stand-in for a measurement internal: consent diagnostics kept for a day ("time;data").
package app.task;

import component.Component;

public final class ConsentCheck extends Component {
    public ConsentCheck(MeasurementRuntime runtime) {
        super(runtime);
    }

    public boolean isEnabled() {
        return runtime.prefs.consentCheckData.get() != null;
    }

    public boolean isExpired() {
        String data = runtime.prefs.consentCheckData.get();
        return System.currentTimeMillis() - Long.parseLong(data.substring(0, data.indexOf(';'))) > 86400000L;
    }
}
