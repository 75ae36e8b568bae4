/*
 * Uses the same background pipeline as the main screen. load sets loading, shows the loader, and
 * passes DataLoadTask and two ResultPostTask kinds, all tied to one GuardedCallback, to AppGuard.
 * setDate reuses the current settings rather than building new ones.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.callbacks.DataLoadTask;
import app.callbacks.ResultPostTask;
import app.callbacks.TransitCallback;
import app.callbacks.TransitUiTask;
import app.shared.TimedTask;
import app.ui.AppGuard;
import app.ui.GuardedCallback;

import java.util.Date;

/**
 * The Prastara (kakshya) transit screen: the transit's bindus and, per planet, its current
 * kakshya window. Its data loads in the background on start and again for each new date.
 */
public class PrastaraActivity extends BaseActivity {

    public ChartSettings settings;
    public ChartReadiness loader;
    public boolean loading;
    public boolean initialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prastara);
        load(false);
    }

    /** Moves the chart to the date and loads the screen for it. */
    public void setDate(Date date) {
        // settings must already be loaded here; the date is changed and refresh is called before
        // load, so the background task sees the new date.
        settings.createdDate = date;
        settings.refresh();
        load(true);
    }

    /**
     * delayed is false for the first load and true for a date change.
     */
    public void load(boolean delayed) {
        loading = true;
        showLoadingView(R.id.id_transit_loader, R.id.id_transit_main, true);
        GuardedCallback callback = new GuardedCallback(new TransitUiTask(this, 0),
                new TransitCallback(this), new TransitUiTask(this, 1), "PA");
        AppGuard.runInBackground(new TimedTask(new DataLoadTask(this, delayed, callback),
                new ResultPostTask(this, callback, 0), new ResultPostTask(this, callback, 1),
                "PA", 18));
    }
}
