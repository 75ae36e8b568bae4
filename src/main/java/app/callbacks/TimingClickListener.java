/*
 * Serves three controls on the timing screen, chosen by mode. Mode 0 builds an info dialog for the
 * current planet: its karaka and the houses it owns, joined into readable text. Mode 1 shows a
 * single-choice planet picker and hides the floating button while it is open. Its dismiss listener
 * later posts a layout task. Any other mode expands or collapses every transit group and flips the
 * control's label to match.
 */
package app.callbacks;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.houses.HouseInfo;
import app.startup.ClickHandler;
import app.ui.listeners.TimingListAdapter;
import app.ui.UiUtils;

import astrology.Planet;

import au.com.evnelia.asta.app.R;
import au.com.evnelia.asta.app.TimingActivity;

import app.util.DateAndDialogUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

// timing screen click handlers: transit info dialog, planet picker and group toggle
public final class TimingClickListener implements View.OnClickListener {

    public final int mode;
    public final TimingActivity activity;

    public TimingClickListener(TimingActivity activity, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Planet planet = activity.planet;

                // Only the ascendant keeps this generic text; every other planet replaces it with
                // its own karaka.
                String karaka = activity.getString(R.string.str_tim_hlp_all_hse);
                StringBuilder houseText = new StringBuilder();

                if (planet != Planet.ASCENDANT) {
                    karaka = HouseInfo.getKaraka(planet);
                    List houses = HouseInfo.ownedHouses(activity.planet);
                    int i = 0;
                    for (Object house : houses) {
                        // Joins the houses with commas and puts "and" before the last one. For
                        // example, [1, 4, 7] gives "1, " then "4 and " then "7", so "1, 4 and 7",
                        // while a single house gets no separator at all.
                        houseText.append(house).append(i == (houses.size() - 2) ?
                                " and " : (i == (houses.size() - 1) ? "" : ", "));
                        i++;
                    }
                    // Non-breaking spaces pad the list so it does not run into the words around it
                    // in the HTML sentence.
                    houseText.insert(0, "&nbsp;").append("&nbsp;");
                }

                LayoutInflater inflater = activity.getLayoutInflater();
                View view = inflater.inflate(R.layout.layout_timing_info, null);

                TextView textView = view.findViewById(R.id.id_tim_info_planet);
                textView.setText(activity.planet.name());
                textView = view.findViewById(R.id.id_tim_planet_karaka);
                textView.setText(Html.fromHtml("<small>" + karaka + "</small>"));
                textView = view.findViewById(R.id.id_tim_transit_desc);
                // For the ascendant, houseText is empty, so the house slot of the sentence is
                // blank.
                textView.setText(Html.fromHtml(UiUtils.getFormattedString(R.string.str_tim_transit_desc, houseText.toString(), activity.planet.getTranslatedName())));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog);
                TextView title = UiUtils.createDialogTitle(R.string.str_tim_trans_effect, R.layout.control_dialog_title, activity);

                builder.setCustomTitle(title);
                builder.setView(view);

                // The positive button has a null listener, so it only closes the dialog.
                builder.setPositiveButton(R.string.str_tim_ok, null);

                AlertDialog dialog = builder.create();
                dialog.show();
                UiUtils.padButtonPanel(dialog);
                return;
            }
            case 1: {
                ArrayList planets = new ArrayList<>();
                // EnumSet iterates in enum declaration order, so the picker lists the planets from
                // SUN to SATURN with ASCENDANT at its declared position.
                Set<Planet> planetSet = EnumSet.range(Planet.SUN, Planet.SATURN);
                planetSet.add(Planet.ASCENDANT);
                for (Planet p : planetSet) {
                    planets.add(p.getTranslatedName());
                }
                // Index -1 when the current planet is not in the list; the holder is shared by the
                // item listener and the Set button.
                AtomicInteger selected = new AtomicInteger(planets.indexOf(activity.planet.getTranslatedName()));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog);
                TextView title = UiUtils.createDialogTitle(R.string.str_tim_pick_planet, R.layout.control_dialog_list_title, activity);

                builder.setCustomTitle(title);
                int checked = selected.intValue();
                // The list adapter expects a String array, which is why the names are copied into
                // one.
                builder.setView(DateAndDialogUtils.singleChoiceList(activity, (CharSequence[]) planets.toArray(new String[0]), checked, new ChoicePositionListener(selected, 2),
                        R.layout.control_diag_list_item_single_checked));

                builder.setPositiveButton(R.string.str_tim_set, new DialogClickHandler(this, planets, selected));
                builder.setNegativeButton(R.string.str_tim_cancel, new ClickHandler(this, 3));
                // Cancel, confirm and outside taps all end in dismissal, so TimingDismissListener
                // runs after each of them.
                builder.setOnDismissListener(new TimingDismissListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();
                UiUtils.padButtonPanel(dialog);
                // The button is hidden only after the dialog is shown; it stays hidden until the
                // dismiss listener's delayed task runs.
                activity.getFab().hide();
                return;
            }
            default: {
                TimingListAdapter adapter = activity.listAdapter;
                // Toggling is ignored while the adapter is missing or still loading, so groups are
                // never expanded against partial data.
                if (adapter != null && !adapter.loading) {
                    TextView control = activity.findViewById(R.id.id_tim_group_control);
                    CharSequence text = control.getText();
                    ExpandableListView table = activity.findViewById(R.id.id_tim_transit_tbl);
                    int groups = TimingListAdapter.SIGN_COUNT;
                    // the label tells whether the groups are currently expanded
                    if (text.toString().startsWith(activity.collapseAllText)) {
                        for (int i = 0; i < groups; i++) {
                            table.collapseGroup(i);
                        }
                        control.setText(Html.fromHtml(activity.expandAllHtml));
                    } else {
                        for (int i = 0; i < groups; i++) {
                            // Only groups that have data are expanded; collapsing runs over all
                            // SIGN_COUNT groups without a check.
                            if (activity.listAdapter.getGroup(i) != null) {
                                table.expandGroup(i);
                            }
                        }
                        // The label is swapped to the opposite action, so the next tap reverses
                        // this one.
                        control.setText(Html.fromHtml(activity.collapseAllHtml));
                    }
                }
                return;
            }
        }
    }
}
