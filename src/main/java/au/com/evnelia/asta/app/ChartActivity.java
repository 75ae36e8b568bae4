/*
 * Displays a chart screen with two twelve-house bar grids and a detail panel for one house and one
 * planet. On every resume, loadChart shows the loader and passes a TimedTask, built from load and
 * UI task objects that share one GuardedCallback, to AppGuard's background runner. showPlanet
 * fills the asta grid from chartData's per-planet scores, rotated by ascendantSign. It then moves
 * the seek bar and calls selectHouse, which bolds one sarva label and describes that house. The
 * static view-id maps are built once on first use and shared by all instances, and selectedHouse
 * remembers which label is currently bold between selectHouse calls.
 */
package au.com.evnelia.asta.app;

import app.callbacks.BackgroundLoadRunnable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import app.astro.TransitSnapshot;
import app.ui.ChartLoadTask;

import astro.PlanetPosition;
import app.astro.PlanetSet;
import astrology.LabelLookup;
import astrology.Planet;
import app.callbacks.ChartResultCallback;
import app.callbacks.ChartScreenHandler;
import app.callbacks.ChartUiTask;
import app.callbacks.StaticInitTask;
import app.prefs.PreferenceStore;
import app.shared.ChartInput;
import app.ui.listeners.ConfirmClickListener;
import app.ui.listeners.SelectionListener;
import app.ui.AppGuard;
import app.ui.GuardedCallback;
import app.ui.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import model.PlanetData;
import app.shared.TimedTask;

import chart.PlanetViewIds;
import chart.StateResolver;

import app.util.DateAndDialogUtils;

/**
 * The activity sets concatenated text such as "#" + position directly on views, so the lint
 * warning for that is suppressed for the whole class.
 */
@SuppressLint("SetTextI18n")
public class ChartActivity extends BaseActivity {

    /**
     * Built lazily by getAstaHouseViews and keyed by house number 1 to 12. Each value carries the
     * labelViewId, barViewId and remainderViewId that showPlanet reads for that column.
     */
    public static HashMap astaHouseViews;
    /**
     * Same layout for the sarva grid; the shown code reads only labelViewId from it, in
     * selectHouse.
     */
    public static HashMap sarvaHouseViews;

    public PlanetData chartData;
    /**
     * Read from preferences in onCreate, passed with a house score to StateResolver.forHouseScore,
     * and preselected as the checked row of the SAV dialog.
     */
    public PlanetSet savType;
    public TransitSnapshot birthProfile;
    public int defaultHouse;
    /**
     * Zero-based index of the house whose sarva label is bold; selectHouse unbolds this label
     * before bolding the next one.
     */
    public int selectedHouse;
    /**
     * Sign index treated as house 1; showPlanet does its arithmetic modulo 12, so it is expected
     * in 0 to 11.
     */
    public int ascendantSign;

    /**
     * Synchronized so two first calls cannot build the map twice; every later call returns the
     * same instance.
     */
    public static synchronized Map getAstaHouseViews() {
        if (astaHouseViews == null) {
            astaHouseViews = new HashMap();

            // Note: The key is the house number
            astaHouseViews.put(1, new PlanetViewIds(R.id.ch_val_asta_remain_01, R.id.ch_asta_01, R.id.ch_val_asta_01, 0));
            astaHouseViews.put(2, new PlanetViewIds(R.id.ch_val_asta_remain_02, R.id.ch_asta_02, R.id.ch_val_asta_02, 0));
            astaHouseViews.put(3, new PlanetViewIds(R.id.ch_val_asta_remain_03, R.id.ch_asta_03, R.id.ch_val_asta_03, 0));
            astaHouseViews.put(4, new PlanetViewIds(R.id.ch_val_asta_remain_04, R.id.ch_asta_04, R.id.ch_val_asta_04, 0));
            astaHouseViews.put(5, new PlanetViewIds(R.id.ch_val_asta_remain_05, R.id.ch_asta_05, R.id.ch_val_asta_05, 0));
            astaHouseViews.put(6, new PlanetViewIds(R.id.ch_val_asta_remain_06, R.id.ch_asta_06, R.id.ch_val_asta_06, 0));
            astaHouseViews.put(7, new PlanetViewIds(R.id.ch_val_asta_remain_07, R.id.ch_asta_07, R.id.ch_val_asta_07, 0));
            astaHouseViews.put(8, new PlanetViewIds(R.id.ch_val_asta_remain_08, R.id.ch_asta_08, R.id.ch_val_asta_08, 0));
            astaHouseViews.put(9, new PlanetViewIds(R.id.ch_val_asta_remain_09, R.id.ch_asta_09, R.id.ch_val_asta_09, 0));
            astaHouseViews.put(10, new PlanetViewIds(R.id.ch_val_asta_remain_10, R.id.ch_asta_10, R.id.ch_val_asta_10, 0));
            astaHouseViews.put(11, new PlanetViewIds(R.id.ch_val_asta_remain_11, R.id.ch_asta_11, R.id.ch_val_asta_11, 0));
            astaHouseViews.put(12, new PlanetViewIds(R.id.ch_val_asta_remain_12, R.id.ch_asta_12, R.id.ch_val_asta_12, 0));
        }

        return astaHouseViews;
    }

    public static synchronized Map getSarvaHouseViews() {
        if (sarvaHouseViews == null) {
            sarvaHouseViews = new HashMap();

            // Note: The key is the house number
            sarvaHouseViews.put(1, new PlanetViewIds(R.id.ch_val_sarva_remain_01, R.id.ch_sarva_01, R.id.ch_val_sarva_01, 0));
            sarvaHouseViews.put(2, new PlanetViewIds(R.id.ch_val_sarva_remain_02, R.id.ch_sarva_02, R.id.ch_val_sarva_02, 0));
            sarvaHouseViews.put(3, new PlanetViewIds(R.id.ch_val_sarva_remain_03, R.id.ch_sarva_03, R.id.ch_val_sarva_03, 0));
            sarvaHouseViews.put(4, new PlanetViewIds(R.id.ch_val_sarva_remain_04, R.id.ch_sarva_04, R.id.ch_val_sarva_04, 0));
            sarvaHouseViews.put(5, new PlanetViewIds(R.id.ch_val_sarva_remain_05, R.id.ch_sarva_05, R.id.ch_val_sarva_05, 0));
            sarvaHouseViews.put(6, new PlanetViewIds(R.id.ch_val_sarva_remain_06, R.id.ch_sarva_06, R.id.ch_val_sarva_06, 0));
            sarvaHouseViews.put(7, new PlanetViewIds(R.id.ch_val_sarva_remain_07, R.id.ch_sarva_07, R.id.ch_val_sarva_07, 0));
            sarvaHouseViews.put(8, new PlanetViewIds(R.id.ch_val_sarva_remain_08, R.id.ch_sarva_08, R.id.ch_val_sarva_08, 0));
            sarvaHouseViews.put(9, new PlanetViewIds(R.id.ch_val_sarva_remain_09, R.id.ch_sarva_09, R.id.ch_val_sarva_09, 0));
            sarvaHouseViews.put(10, new PlanetViewIds(R.id.ch_val_sarva_remain_10, R.id.ch_sarva_10, R.id.ch_val_sarva_10, 0));
            sarvaHouseViews.put(11, new PlanetViewIds(R.id.ch_val_sarva_remain_11, R.id.ch_sarva_11, R.id.ch_val_sarva_11, 0));
            sarvaHouseViews.put(12, new PlanetViewIds(R.id.ch_val_sarva_remain_12, R.id.ch_sarva_12, R.id.ch_val_sarva_12, 0));
        }

        return sarvaHouseViews;
    }

    /**
     * Takes a zero-based house index, so position 3 updates map key 4 and shows "#4". The house's
     * label text is parsed as an integer and passed with savType to StateResolver. The label must
     * therefore already hold a plain number, otherwise parseInt throws NumberFormatException.
     */
    public final void selectHouse(int position) {
        int oldHouse = this.selectedHouse;
        this.selectedHouse = position;
        // Converts to the one-based house number used as the map key and in the displayed text.
        position++;

        // Setting the label to its own plain text drops the bold span added when that house was
        // selected. It runs first, so reselecting the same house keeps it bold.
        PlanetViewIds houseViewIds = (PlanetViewIds) Objects.requireNonNull(getSarvaHouseViews().get(oldHouse + 1));
        TextView oldHouseNoTxt = findViewById(houseViewIds.labelViewId);
        String oldHouseNoStr = oldHouseNoTxt.getText().toString();
        oldHouseNoTxt.setText(oldHouseNoStr);

        houseViewIds = (PlanetViewIds) Objects.requireNonNull(getSarvaHouseViews().get(position));
        TextView houseNoTxt = findViewById(houseViewIds.labelViewId);
        String houseNoStr = houseNoTxt.getText().toString();
        houseNoTxt.setText(Html.fromHtml("<b>" + houseNoStr + "</b>"));

        ((TextView) findViewById(R.id.id_tbl_house_no)).setText("#" + position);
        ((TextView) findViewById(R.id.id_tbl_house_desc)).setText(
                Html.fromHtml(UiUtils.getFormattedString(R.string.str_ca_rep_info, LabelLookup.nameOf(position)))
        );
        ((TextView) findViewById(R.id.id_asta_house_score)).setText(Html.fromHtml(
                String.format(
                        Locale.US,
                        getString(R.string.str_ca_house_score),
                        houseNoStr
                )
        ));
        // The sarva label's current text is used as the score, so this method relies on the grid
        // having been filled before it runs.
        final StateResolver state = StateResolver.forHouseScore(Integer.parseInt(houseNoStr), savType);
        ((TextView) findViewById(R.id.id_asta_house_state_desc)).setText(
                Html.fromHtml(UiUtils.getFormattedString(
                        R.string.str_ca_status,
                        state.getLabel(),
                        getResources().getString(state.getDescriptionRes())
                ))
        );
    }

    /**
     * planetAbbr must match a Planet constant name exactly, or valueOf throws
     * IllegalArgumentException.
     */
    public final void showPlanet(String planetAbbr) {
        final Planet enumPlanet = Planet.valueOf(planetAbbr);
        // Scores are indexed by sign, not by house; the loop below rotates them by ascendantSign
        // and needs at least 12 entries.
        final List<Integer> scores = (List<Integer>) chartData.scoresByPlanet.get(enumPlanet);
        final PlanetPosition planetPosition = birthProfile.positionOf(enumPlanet);
        final int barColor;
        // Locking on UiUtils.class stops two callers from both filling the shared colour map.
        synchronized (UiUtils.class) {
            // Planet bar colours are created on first use
            if (UiUtils.planetColors == null) {
                UiUtils.planetColors = new EnumMap<>(Planet.class);
                UiUtils.planetColors.put(Planet.JUPITER, R.color.color_ju);
                UiUtils.planetColors.put(Planet.SATURN, R.color.color_sa);
                UiUtils.planetColors.put(Planet.SUN, R.color.color_su);
                UiUtils.planetColors.put(Planet.MOON, R.color.color_mo);
                UiUtils.planetColors.put(Planet.MARS, R.color.color_ma);
                UiUtils.planetColors.put(Planet.VENUS, R.color.color_ve);
                UiUtils.planetColors.put(Planet.MERCURY, R.color.color_me);
                UiUtils.planetColors.put(Planet.RAHU, R.color.color_ra);
            }
            // Only eight planets are given colours, so any other Planet makes requireNonNull
            // throw.
            barColor = (Integer) Objects.requireNonNull(UiUtils.planetColors.get(enumPlanet));
        }
        // Collections.max throws NoSuchElementException on an empty list; the largest score sets
        // the scale for every bar.
        final int maxScore = Collections.max(scores);

        PlanetViewIds viewIds;
        for (int i = 1; i <= 12; i++) {
            viewIds =  (PlanetViewIds) Objects.requireNonNull(getAstaHouseViews().get(i));

            // House i shows the score of sign (ascendantSign + i - 1) mod 12: with ascendantSign
            // 10, house 3 reads index 0.
            final int score = scores.get((ascendantSign + i - 1) % 12);

            // Counts houses from the ascendant with wraparound: signIndex 2 and ascendantSign 10
            // give -8, plus 12 is 4, so the label of house 5 is bolded.
            int currentHouse = planetPosition.signIndex - ascendantSign;
            if (currentHouse < 0) currentHouse += 12;

            String scoreStr = String.valueOf(score);
            if (currentHouse + 1 == i) {
                scoreStr = "<b>(" + score +")</b>";
            }

            ((TextView) findViewById(viewIds.labelViewId)).setText(Html.fromHtml(scoreStr));

            final View scoreBar = findViewById(viewIds.barViewId);

            LinearLayout.LayoutParams scoreBarLayoutParams
                    = (LinearLayout.LayoutParams) scoreBar.getLayoutParams();
            // A view without layout params keeps its size, but the planet colour is still applied.
            if (scoreBarLayoutParams != null) {
                // The bar's weight comes from the score and the remainder's from maxScore - score,
                // so each column is split between the two by its distance from the top score.
                scoreBarLayoutParams.weight = UiUtils.toBarWeight(score, maxScore);
                scoreBar.setLayoutParams(scoreBarLayoutParams);
            }
            scoreBar.setBackgroundResource(barColor);

            LinearLayout.LayoutParams topMarginLayoutParams = (LinearLayout.LayoutParams) findViewById(viewIds.remainderViewId).getLayoutParams();
            if (topMarginLayoutParams != null) {
                topMarginLayoutParams.weight = UiUtils.toBarWeight(maxScore - score, maxScore);
                findViewById(viewIds.remainderViewId).setLayoutParams(topMarginLayoutParams);
            }
        }

        final int planetScore = planetPosition.score;
        final StateResolver state = StateResolver.forPlanetScore(planetScore);

        // This is the same wrapped, zero-based house index as in the loop, so it is displayed as
        // currentHouse + 1.
        int currentHouse = planetPosition.signIndex - ascendantSign;
        if (currentHouse < 0) {
            currentHouse += 12;
        }

        ((TextView) findViewById(R.id.id_tbl_planet_house_no)).setText("#" + (currentHouse + 1));

        ((TextView) findViewById(R.id.id_ch_sel_planet_desc)).setText(
                Html.fromHtml(
                        String.format(
                                Locale.US,
                                getString(R.string.str_ca_planet_desc),
                                planetScore
                        )
                )
        );

        ((TextView) findViewById(R.id.id_ch_date)).setText(
                Html.fromHtml(
                        String.format(
                                Locale.US,
                                getString(R.string.str_ca_date),
                                new SimpleDateFormat("dd/MMM/yyyy", Locale.US).format((Date) birthProfile.saved)
                        )
                )
        );

        ((TextView) findViewById(R.id.id_chart_planet_state_desc)).setText(
                Html.fromHtml(UiUtils.getFormattedString(
                        R.string.str_ca_status,
                        state.getLabel(),
                        getResources().getString(state.getDescriptionRes()))
                )
        );

        ((AppCompatSeekBar) findViewById(R.id.id_tbl_house_seeker)).setProgress(currentHouse);
        // Selecting the planet's house makes the house panel and seek bar follow the planet.
        selectHouse(currentHouse);
    }

    /**
     * Hides the main view behind the loader before the background work starts. The same
     * GuardedCallback goes to the load task and to both ChartUiTask instances, which differ only
     * in their final number. The result callback here uses mode 0, while the SAV dialog uses mode
     * 1.
     */
    public final void loadChart() {
        showLoadingView(R.id.id_chart_loader, R.id.id_chart_main, true);
        final GuardedCallback guardedResultCb = new GuardedCallback(
                new ChartScreenHandler(this, 10),
                new ChartResultCallback(this, 0),
                new StaticInitTask(0),
                "CA"
        );
        final TimedTask chartTask = new TimedTask(
                new ChartLoadTask(1, this, guardedResultCb),
                new ChartUiTask(this, guardedResultCb, 0),
                new ChartUiTask(this, guardedResultCb, 1),
                "CA",
                18
        );
        AppGuard.runInBackground(new BackgroundLoadRunnable(chartTask, 20));
    }

    /**
     * The SAV type dialog: a new choice goes to ChartResultCallback mode 1, which stores it and
     * reloads the chart.
     */
    public final void showSavTypeDialog() {
        // initial and selected both start at the current type. names is filled in enum order, so
        // list row i is PlanetSet.values()[i], and savType.ordinal() marks the checked row.
        ChartInput presenter = new ChartInput();
        presenter.initial = savType;
        presenter.selected = savType;
        presenter.callback = new ChartResultCallback(this, 1);
        PlanetSet[] sets = PlanetSet.values();
        CharSequence[] names = new CharSequence[sets.length];
        for (int i = 0; i < sets.length; i++) {
            names[i] = sets[i].getDisplayDescription();
        }
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppThemeAlertDialog)
                .setCustomTitle(UiUtils.createDialogTitle(R.string.str_ca_sav_title,
                        R.layout.control_dialog_list_title, this))
                .setView(DateAndDialogUtils.singleChoiceList(this, names, savType.ordinal(), new SelectionListener(presenter, 1),
                        R.layout.control_diag_list_item_single_checked))
                .setPositiveButton(R.string.str_ok, new ConfirmClickListener(presenter))
                .setNegativeButton(R.string.str_cancel, null)
                .create();
        dialog.show();
        // Runs after show(), because an AlertDialog creates its button views only when it is
        // shown.
        UiUtils.padButtonPanel(dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charts);

        // Zero-based, so 4 means house 5; the first selectHouse call unbolds house 5's label.
        defaultHouse = 4;
        selectedHouse = 4;
        String storedSavType = PreferenceStore.getString("pref_default_sav_type", false);
        // A missing preference falls back to PlanetSet.DEFAULT; a stored name that is not a
        // constant makes valueOf throw IllegalArgumentException.
        savType = storedSavType != null ? PlanetSet.valueOf(storedSavType) : PlanetSet.DEFAULT;

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        // Only the loader shows until onPostResume calls loadChart.
        showLoadingView(R.id.id_chart_loader, R.id.id_chart_main, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // NavUtils goes to the parent activity declared for this one, instead of just
            // finishing it.
            androidx.core.app.NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();

        // Reloads on every resume, so returning to this screen runs the whole load again.
        loadChart();
    }
}
