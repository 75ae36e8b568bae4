/*
 * Shows the current transit bars for eight planets. loadDate turns processing on, shows the loader
 * and hands AstaLoadTask to AppGuard's background runner, whose result returns through a
 * GuardedCallback. onPostResume reloads only when no load is running and the shared settings
 * object differs from the one shown. The system dialog and the bar selection act on config and
 * selectedPlanet, which the load fills.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.astro.ChartReadiness;
import app.astro.ChartSettings;
import app.astro.Modality;
import app.callbacks.ActivityResultTask;
import app.callbacks.AstaInitTask;
import app.callbacks.AstaLoadTask;
import app.callbacks.AstaResultCallback;
import app.shared.ChartInput;
import app.shared.TimedTask;
import app.startup.UpdateCallback;
import app.startup.UpdateRunnable;
import app.ui.AppGuard;
import app.ui.AppTelemetry;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.SelectionListener;
import app.ui.GuardedCallback;
import app.ui.UiUtils;
import astrology.Planet;

import app.util.DateAndDialogUtils;
import com.nambimobile.widgets.efab.ExpandableFabLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The main screen: the eight planets' current transits as Ashtakavarga bars. Its data loads in the
 * background on start.
 */
public class AstaActivity extends BaseActivity {

    /**
     * planets and textBarIds are parallel lists: index i of one belongs to index i of the other,
     * from Saturn to Rahu.
     */
    public static final List<Planet> planets = Arrays.asList(Planet.SATURN, Planet.JUPITER,
            Planet.SUN, Planet.MOON, Planet.MARS, Planet.VENUS, Planet.MERCURY, Planet.RAHU);
    public static final List<Integer> textBarIds = Arrays.asList(R.id.id_asta_txt_bar_sa,
            R.id.id_asta_txt_bar_ju, R.id.id_asta_txt_bar_su, R.id.id_asta_txt_bar_mo,
            R.id.id_asta_txt_bar_ma, R.id.id_asta_txt_bar_ve, R.id.id_asta_txt_bar_me,
            R.id.id_asta_txt_bar_ra);
    public static HashMap planetViewIds;

    public ChartSettings config;
    public ChartReadiness chartInfo;
    public Planet selectedPlanet;
    public boolean processing;
    public boolean resultHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the splash theme is applied before the
        // layout is inflated.
        new UpdateCallback(this).applySplashTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asta);
        loadDate(null, false, false);
        // Posted to the decor view, the update runnable runs on the UI thread after onCreate has
        // returned, not inside it.
        getWindow().getDecorView().post(new UpdateRunnable(this, 0));
    }

    /**
     * Loads again, as ChartActivity does on resume, when another screen cleared the cached settings
     * this screen shows (an edited profile); a load under way or the same settings are left alone.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        // The comparison is by reference, so a new settings object counts as changed even if its
        // values match.
        if (!processing && config != AppTelemetry.config) {
            loadDate(null, false, false);
        }
    }

    /**
     * Loads the chart for the date in the background (with useAppConfig the current settings are
     * moved to the date, otherwise they are made anew), then fills the screen.
     */
    public void loadDate(Date date, boolean useAppConfig, boolean sleep) {
        // Set before the load starts so that onPostResume does not queue a second load while this
        // one runs.
        processing = true;
        showLoadingView(R.id.id_asta_loader, R.id.id_asta_main, true);
        // The same callback object goes to the load task and to both ActivityResultTask kinds, so
        // every path reports to one GuardedCallback.
        GuardedCallback callback = new GuardedCallback(new AstaInitTask(this, 0),
                new AstaResultCallback(this), new AstaInitTask(this, 1), "AA");
        AppGuard.runInBackground(new TimedTask(
                new AstaLoadTask(this, useAppConfig, date, sleep, callback),
                new ActivityResultTask(this, callback, 0),
                new ActivityResultTask(this, callback, 1),
                "AA",
                18));
    }

    public void selectPlanet(Planet planet) {
        selectedPlanet = planet;
    }

    /** Marks the selected planet's bar. */
    public void refreshView() {
        // Each bar's tag is compared with String.valueOf(selectedPlanet), so only the bar whose
        // tag equals that string is selected and every other is cleared; a null planet compares as
        // "null".
        for (Integer id : textBarIds) {
            View bar = findViewById(id);
            bar.setSelected(String.valueOf(selectedPlanet).equals(bar.getTag()));
        }
    }

    public static void collapseFab(AstaActivity activity) {
        ((ExpandableFabLayout) activity.findViewById(R.id.id_fab_toolbar)).close();
    }

    /**
     * The Ashtakavarga system dialog: a new choice is stored and the screen reloads with it.
     */
    public static void showSystemDialog(AstaActivity activity) {
        // holder carries the dialog's state: the owning activity, the ChartInput that reports back
        // to it, and the system both as first shown and as currently chosen, both starting at
        // config.modality.
        TimedTask holder = new TimedTask();
        ChartInput presenter = new ChartInput();
        presenter.callback = activity;
        holder.owner = activity;
        holder.listener = presenter;
        holder.initial = activity.config.modality;
        holder.selected = activity.config.modality;
        // Names are built in ordinal order, so list row i is systems[i] and the checked row is the
        // current modality's ordinal.
        Modality[] systems = Modality.values();
        CharSequence[] names = new CharSequence[systems.length];
        for (int i = 0; i < systems.length; i++) {
            names[i] = activity.getSystemName(systems[i]);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog)
                .setCustomTitle(UiUtils.createDialogTitle(R.string.str_nav_set_system,
                        R.layout.control_dialog_list_title, activity))
                .setView(DateAndDialogUtils.singleChoiceList(activity, names, activity.config.modality.ordinal(),
                        new SelectionListener(holder, 0), R.layout.control_diag_list_item_single_checked))
                .setPositiveButton(R.string.str_ok, new DialogClickListener(holder, 1))
                .setNegativeButton(R.string.str_cancel, new DialogClickListener(holder, 2))
                .setNeutralButton(R.string.str_nav_help, new DialogClickListener(holder, 0))
                .create();
        dialog.show();
        // Runs after show because the dialog's buttons exist only once it is shown.
        UiUtils.padButtonPanel(dialog);
    }
}
