/*
 * Builds the transit screen on the UI thread from the snapshot in activity.loader and the date in
 * activity.settings, so both fields must already be set, as DataLoadTask does. Mode 0 switches to
 * the main view and sets up the toolbar and floating button. It then shows the snapshot date and
 * bindu count, with a colour and status text chosen from that count. It also inflates one row per
 * planet, from Sun through Saturn plus Rahu. Each row shows the planet's event window, whether it
 * is active, and how far the settings date lies through it. Any other mode only clears the loading
 * flag.
 */
package app.callbacks;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import au.com.evnelia.asta.app.PrastaraActivity;
import au.com.evnelia.asta.app.R;
import app.astro.EventWindow;
import app.ui.listeners.FabVisibilityHelper;
import app.ui.UiUtils;
import astrology.Planet;

import app.util.DateAndDialogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.astro.KakshyaSnapshot;
import com.nambimobile.widgets.efab.ExpandableFabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

public final class TransitUiTask implements Runnable {

  public final int mode;

  public final PrastaraActivity activity;

  public TransitUiTask(PrastaraActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        activity.showLoadingView(R.id.id_transit_loader, R.id.id_transit_main, false);
        UiUtils.setupActionBar(activity, R.id.compatToolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar returns null when no toolbar has been installed as the action bar,
        // and the up arrow is then skipped.
        if (actionBar != null) {
          actionBar.setDisplayHomeAsUpEnabled(true);
        }
        UiUtils.setupToolbarTitle(activity, R.id.compatToolbar);
        activity.loading = false;

        ExpandableFabLayout fab = activity.findViewById(R.id.id_fab_toolbar);
        FabVisibilityHelper.apply(fab, false, false);
        {
          LinearLayout container;
          TextView tv;
          View button;

          FloatingActionButton mainButton = activity.findViewById(R.id.id_fab_ico);
          mainButton.setOnClickListener(new ActionClickListener(activity, mainButton, 2));
          /* Asta details */
          KakshyaSnapshot snapshot = activity.loader.aspects;
          // The bindu count drives both switches below, and only 0 to 7 is accepted. Any other
          // value throws IllegalStateException and stops the screen build partway.
          final int bindu = snapshot.bindus;
          final int incBindu = snapshot.bindusGained;

          final Date date = (Date) snapshot.date;

          UiUtils.setTextById(
              activity,
              R.id.id_transit_asta_date,
              Html.fromHtml(
                  UiUtils.getFormattedString(
                      R.string.str_cal_val,
                      DateAndDialogUtils.formatDay(date),
                      new SimpleDateFormat("hh:mm aa", Locale.US).format(date))));

          tv = activity.findViewById(R.id.id_transit_bindu);
          tv.setText(Html.fromHtml(UiUtils.getFormattedString(R.string.str_transit_bindu_data, bindu)));

          tv = activity.findViewById(R.id.id_transit_bindu_inc);
          tv.setText(Html.fromHtml(UiUtils.getFormattedString(R.string.str_transit_bindu_data_inc, incBindu)));

          int color;

          View statusIcon = activity.findViewById(R.id.id_transit_bindu_status_ico);
          // The count falls into three colour bands: 0–2 is bad, 3–4 is mixed and 5–7 is good. For
          // example, 4 gives str_color_mixed. That string resource is parsed by Color.parseColor,
          // so it must hold a colour text that parseColor accepts.
          switch (bindu) {
            case 0:
            case 1:
            case 2:
              {
                color = R.string.str_color_bad;
                break;
              }
            case 3:
            case 4:
              {
                color = R.string.str_color_mixed;
                break;
              }
            case 5:
            case 6:
            case 7:
              {
                color = R.string.str_color_good;
                break;
              }
            default:
              throw new IllegalStateException("Uc: " + bindu);
          }

          statusIcon.setBackgroundColor(Color.parseColor(activity.getString(color)));

          tv = activity.findViewById(R.id.id_transit_bindu_status);
          int statusRes;
          // Each count from 0 to 7 has its own status string, shown as HTML below the colour icon.
          switch (bindu) {
            case 0:
              {
                statusRes = R.string.str_transit_bindu_0;
                break;
              }
            case 1:
              {
                statusRes = R.string.str_transit_bindu_1;
              }
              break;
            case 2:
              {
                statusRes = R.string.str_transit_bindu_2;
              }
              break;
            case 3:
              {
                statusRes = R.string.str_transit_bindu_3;
              }
              break;
            case 4:
              {
                statusRes = R.string.str_transit_bindu_4;
              }
              break;
            case 5:
              {
                statusRes = R.string.str_transit_bindu_5;
              }
              break;
            case 6:
              {
                statusRes = R.string.str_transit_bindu_6;
              }
              break;
            case 7:
              {
                statusRes = R.string.str_transit_bindu_7;
              }
              break;
            default:
              throw new IllegalStateException("Uc: " + bindu);
          }
          tv.setText(Html.fromHtml(activity.getString(statusRes)));

          container = activity.findViewById(R.id.id_transit_container);
          // Clearing first keeps rows from piling up when this task runs again.
          container.removeAllViews();

          // EnumSet.range includes both ends and iterates in enum declaration order. Rahu is added
          // to that set, so rows appear in declaration order.
          Set<Planet> planets = EnumSet.range(Planet.SUN, Planet.SATURN);
          planets.add(Planet.RAHU);

          for (Planet planet : planets) {
            // Every planet in the set needs an entry in snapshot.windows; a missing one returns
            // null and the field read below throws NullPointerException.
            EventWindow event = (EventWindow) ((EnumMap) snapshot.windows).get(planet);

            // Inflating with a null parent means the layout's root parameters are ignored, and
            // addView supplies the container's defaults instead.
            View row = activity.getLayoutInflater().inflate(R.layout.layout_prastara_planet_details, null);

            Planet major = event.primaryPlanet;
            tv = row.findViewById(R.id.id_transit_planet_title);
            // The title comes from the event's own primaryPlanet name(), while the second title
            // uses the translated name of secondaryPlanet.
            tv.setText(major.name());

            tv = row.findViewById(R.id.id_transit_kakshya_planet_title);
            tv.setText(event.secondaryPlanet.getTranslatedName());

            final boolean isActive = event.isActive;
            // isActive picks the matching pair: color_good with str_good, or color_bad with
            // str_bad.
            int statusColor = isActive ? R.color.color_good : R.color.color_bad, statusText = isActive ? R.string.str_good : R.string.str_bad;

            Resources resources = activity.getResources();
            row.findViewById(R.id.id_transit_planet_status_ico).setBackgroundColor(resources.getColor(statusColor));

            tv = row.findViewById(R.id.id_transit_planet_status);
            tv.setText(Html.fromHtml("&nbsp;" + activity.getString(statusText)));

            final Date endDate = event.endDate;
            final Date startDate = event.startDate;

            tv = row.findViewById(R.id.id_transit_planet_from);
            tv.setText(Html.fromHtml(DateAndDialogUtils.formatDateTimeHtml(startDate)));

            tv = row.findViewById(R.id.id_transit_planet_to);
            tv.setText(Html.fromHtml(DateAndDialogUtils.formatDateTimeHtml(endDate)));

            // Progress is the share of the window already elapsed at the settings date. For
            // example, a 10-day window with 4 days remaining gives 6 completed days and 60%. The
            // int cast truncates, so 6.66 days of 10 shows as 66.
            final double totalRange = DateAndDialogUtils.daysBetween(endDate, startDate);

            final double remainingDays = DateAndDialogUtils.daysBetween(endDate, activity.settings.createdDate);
            final double completedDays = totalRange - remainingDays;

            // When totalRange is 0, the double division yields NaN or an infinity, and the int
            // cast turns these into 0 or an int extreme.
            final int percentage = (int) ((completedDays / totalRange) * 100);

            tv = row.findViewById(R.id.id_transit_planet_progress);
            tv.setText(Html.fromHtml(UiUtils.getFormattedString(R.string.str_transit_complete, percentage)));

            tv = row.findViewById(R.id.id_transit_planet_remaining);
            tv.setText(Html.fromHtml(DateAndDialogUtils.formatDaysHtml(remainingDays)));

            button = row.findViewById(R.id.next_transit_data);
            // The next button carries the window's end date with mode 0, and the previous button
            // carries its start date with mode 1.
            button.setOnClickListener(new DateShiftClickListener(activity, endDate, 0));

            button = row.findViewById(R.id.prev_transit_data);
            button.setOnClickListener(new DateShiftClickListener(activity, startDate, 1));

            tv = row.findViewById(R.id.id_transit_planet_impact);
            tv.setText(
                TextUtils.concat(
                    Html.fromHtml(resources.getString(R.string.str_transit_impact)),
                    UiUtils.withSymbolFont(Html.fromHtml(resources.getString(R.string.str_arrow)))));

            // Tapping the impact text passes the event's primary planet with mode 3.
            tv.setOnClickListener(new ActionClickListener(activity, major, 3));

            /* UI enhancements */
            UiUtils.applyDarkRipple(row.findViewById(R.id.next_transit_data), R.dimen.padding_thick_2x);
            UiUtils.applyDarkRipple(row.findViewById(R.id.prev_transit_data), R.dimen.padding_thick_2x);
            UiUtils.applyWhiteRipple(tv, -1);

            container.addView(row);
          }

          break;
        }

      default:
        // Modes other than 0 touch no views and only clear the flag.
        activity.loading = false;
        break;
    }
  }
}
