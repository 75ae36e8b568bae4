/*
 * Handles results for ChartActivity, with the mode chosen at construction. Mode 0 ignores the
 * passed value and opens the error screen. Any other mode treats the value as the newly picked
 * PlanetSet, stores a changed set on the activity and in preferences, and reloads the chart.
 */
package app.callbacks;

import au.com.evnelia.asta.app.ChartActivity;

import app.astro.PlanetSet;
import app.ui.AppTelemetry;
import app.ui.ResultCallback;
import app.ui.UiUtils;

import app.prefs.PreferenceStore;

public final class ChartResultCallback implements ResultCallback {
    
    public final int mode;
    public final ChartActivity activity;
    
    public ChartResultCallback(ChartActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object o) {
        switch (mode){
            case 0:
                Integer result = (Integer) o;
                activity.getClass();
                UiUtils.startErrorActivity(activity);
                break;
            default:
                PlanetSet selectedSet = (PlanetSet) o;
                PlanetSet currentSet = activity.savType;
                // != compares references, so picking the set that is already current leaves
                // everything untouched.
                if(currentSet != selectedSet){
                    try {
                        // savType is set before the preference write and the reload. If either of
                        // those throws, the activity keeps the new value while the error screen
                        // opens.
                        activity.savType = selectedSet;
                        PreferenceStore.putString(
                                "pref_default_sav_type",
                                selectedSet.name(),
                                false);
                        activity.loadChart();
                        
                    }catch (Exception ex){
                        // The logged event records the new and previous sets, and the exception is
                        // logged separately before the error screen opens.
                        String message = "sT: " +
                                selectedSet +
                                " | oST: " +
                                currentSet;
                        
                        AppTelemetry.logEventWithParam(
                                "er_sT_cC",
                                "eD",
                                message);
                        AppTelemetry.logException(ex, "CA_sSTO_cC");
                        
                        UiUtils.startErrorActivity(activity);
                    }
                }
        }
    }
}
