// Stand-in for a measurement internal: re-reads TCF data shortly after an IABTCF_ value changes.
package app.task;

import android.content.SharedPreferences;

import com.google.android.gms.measurement.internal.b_2;

public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final b_2 frontend;

    public TcfPreferenceListener(b_2 frontend) {
        this.frontend = frontend;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) frontend.K.schedule(500L);
    }
}
