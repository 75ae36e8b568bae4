// Stand-in for a measurement internal: re-reads TCF data shortly after an IABTCF_ value changes.
package app.task;

import android.content.SharedPreferences;

import com.google.android.gms.measurement.internal.MeasurementFrontend;

public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final MeasurementFrontend frontend;

    public TcfPreferenceListener(MeasurementFrontend frontend) {
        this.frontend = frontend;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) frontend.tcfReadTask.schedule(500L);
    }
}
