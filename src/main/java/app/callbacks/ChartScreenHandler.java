/*
 * Completes the chart screen once its data is loaded and acts as that screen's click listener. run
 * totals each house's SAV from activity.chartData, scales all twelve house bars against the
 * largest total, attaches new handlers of this class to the SAV type label and planet views, wires
 * the house seek bar and shows the first planet. onClick tells the views apart by mode alone.
 */
package app.callbacks;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.astro.PlanetSet;
import app.ui.UiUtils;

import astrology.Planet;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.ChartActivity;
import au.com.evnelia.asta.app.R;

import chart.PlanetViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * The Charts screen after its chart loaded: mode 10 fills the screen (Runnable), mode 11 shows the
 * clicked planet (its tag), mode 12 opens the SAV type dialog (OnClickListener).
 */
public final class ChartScreenHandler implements Runnable, View.OnClickListener {

    public final ChartActivity activity;
    public final int mode;

    public ChartScreenHandler(ChartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Every mode other than 11, including the 12 given in run, opens the SAV type dialog.
        if (mode == 11) {
            activity.showPlanet((String) view.getTag());
        } else {
            activity.showSavTypeDialog();
        }
    }

    /**
     * Each house's SAV is the sum of the bindus in its sign of the set's planets, and of the
     * Lagna's own when the set counts one more component than it has planets.
     */
    @Override
    public void run() {
        PlanetSet set = activity.savType;
        // A copy is changed, so adding ASCENDANT never alters the set's own planet list.
        List<Planet> parts = new ArrayList<>(set.getPlanets());
        if (set.getComponentCount() > parts.size()) {
            parts.add(Planet.ASCENDANT);
        }
        int[] sav = new int[12];
        int max = 0;
        for (int i = 0; i < 12; i++) {
            for (Planet planet : parts) {
                // House i reads sign (ascendantSign + i) % 12: with ascendantSign 10, houses 0, 1
                // and 2 read signs 10, 11 and 0, so each score list needs twelve entries.
                sav[i] += (Integer) ((List) activity.chartData.scoresByPlanet.get(planet)).get((activity.ascendantSign + i) % 12);
            }
            max = Math.max(max, sav[i]);
        }
        for (int i = 1; i <= 12; i++) {
            // House views are keyed by 1-based house number while sav is 0-based, hence i - 1.
            PlanetViewIds ids = (PlanetViewIds) ChartActivity.getSarvaHouseViews().get(i);
            ((TextView) activity.findViewById(ids.labelViewId)).setText(String.valueOf(sav[i - 1]));
            // Bar and remainder get weights for sav and max - sav, so every row spans the same
            // total; with max 40, a house of 30 gets 30 and 10.
            setWeight(activity.findViewById(ids.barViewId), UiUtils.toBarWeight(sav[i - 1], max));
            setWeight(activity.findViewById(ids.remainderViewId), UiUtils.toBarWeight(max - sav[i - 1], max));
        }
        TextView savType = activity.findViewById(R.id.id_ch_sav_type);
        savType.setText(Html.fromHtml(UiUtils.getFormattedString(R.string.str_ca_sav_type, set.getDisplay())));
        savType.setOnClickListener(new ChartScreenHandler(activity, 12));
        ViewGroup planets = activity.findViewById(R.id.id_ch_planets);
        for (int i = 0; i < planets.getChildCount(); i++) {
            // Every child of the planets row gets a mode 11 handler, so each child needs its
            // planet name as a String tag for showPlanet.
            planets.getChildAt(i).setOnClickListener(new ChartScreenHandler(activity, 11));
        }
        AppCompatSeekBar seekBar = activity.findViewById(R.id.id_tbl_house_seeker);
        seekBar.setOnSeekBarChangeListener(new ChartSeekListener(activity));
        seekBar.getViewTreeObserver().addOnPreDrawListener(
                new SeekThumbDrawer(activity, activity.findViewById(R.id.ch_val_sarva_01), seekBar));
        activity.showLoadingView(R.id.id_chart_loader, R.id.id_chart_main, false);
        activity.showPlanet(AstaActivity.planets.get(0).name());
    }

    private static void setWeight(View view, float weight) {
        // The view must sit in a LinearLayout; setting the params back makes the layout pick up
        // the new weight.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
    }
}
