/*
 * Builds the main screen from chart data that is already loaded. It updates the loader and main
 * views, wires the toolbar, drawer and navigation menu, and attaches AstaClickListener instances
 * in their different modes to the planet bars and buttons. It then fills in the system, date and
 * profile labels. For each planet it reads the score from the activity's ephemeris snapshot and
 * sizes that planet's bar against the snapshot's level, using a planet-to-view-id map kept in a
 * static field of AstaActivity. It reads activity.config and activity.chartInfo directly, so both
 * must be set before it runs.
 */
package app.callbacks;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.astro.BirthData;
import app.astro.Modality;
import app.astro.TransitSnapshot;
import app.startup.UpdateCallback;
import app.ui.AppTelemetry;
import app.ui.listeners.FabVisibilityHelper;
import app.ui.MinHeightRunnable;
import app.ui.StoreUtils;
import app.ui.UiUtils;
import astrology.Planet;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;

import app.astro.BirthProfiles;
import app.util.DateAndDialogUtils;
import com.google.android.material.navigation.NavigationView;
import com.nambimobile.widgets.efab.ExpandableFabLayout;

import navigation.DrawerItemListener;
import app.prefs.PreferenceStore;
import chart.PlanetViewIds;
import chart.StateResolver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/*
 * Sets up the main screen; any mode other than 0 only clears the activity's processing flag.
 */
public final class AstaInitTask implements Runnable {
    
    public final int mode;
    public final AstaActivity activity;
    
    public AstaInitTask(AstaActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if(mode != 0){
            activity.processing = false;
            return;
        }
        
        activity.showLoadingView(R.id.id_asta_loader, R.id.id_asta_main, false);
        // A single UpdateCallback is created here and only handed to the drawer item listener
        // below.
        UpdateCallback updateCallback = new UpdateCallback(activity);
        
        
        DrawerLayout drawer = activity.findViewById(R.id.id_drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.compatToolbar);
        NavigationView navigationView = activity.findViewById(R.id.id_nav_view);
        
        ActionBar supportActionBar = activity.getSupportActionBar();
        // The navigation icon, its click listener and the drawer item listener are wired only when
        // a support action bar exists. This branch assumes the layout contains the toolbar and the
        // navigation view.
        if(supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_action_menu_24dp));
            toolbar.setNavigationOnClickListener(new NavigationClickListener(drawer, 4));
            navigationView.setNavigationItemSelectedListener(new DrawerItemListener(13, updateCallback, drawer));
        }
        
        if(navigationView != null){
            // The rating menu item is visible only when the StoreUtils install check returns true.
            navigationView.getMenu().findItem(R.id.id_nav_rating).setVisible(StoreUtils.isAmazonInstall(activity));
        }
        
        ExpandableFabLayout fabToolbar = activity.findViewById(R.id.id_fab_toolbar);
        FabVisibilityHelper.apply(fabToolbar, true, true);
        // processing is cleared here, before the labels and bars below are filled in.
        activity.processing = false;
        
        View constraintLayout = activity.findViewById(R.id.id_asta_bar_container);
        View view = activity.findViewById(R.id.id_asta_txt_bar_sa);
        
        // Both size tasks are posted to the views' queues, so they run on a later pass of the UI
        // loop, after the current layout work, rather than inside this method. The bar task gets
        // the Saturn text bar and the container.
        constraintLayout.post(new MinHeightRunnable(constraintLayout, activity, 0.1785));
        view.post(new BarBlockHeightTask(activity, view, constraintLayout, 4, false));
        
        // Moon becomes the default when no planet is selected yet, so the code below has a
        // selection to work from.
        if(activity.selectedPlanet == null){
            activity.selectPlanet(Planet.MOON);
        }
        
        AstaClickListener barClickListener = new AstaClickListener(activity, 0);
        // All sixteen views gathered below share one mode-0 AstaClickListener, which turns each
        // clicked view's tag into a Planet, so every one of them needs a tag naming a planet
        // constant. Only the eight text bars get a ripple.
        List<Integer> textBarIds = Arrays.asList(R.id.id_asta_txt_bar_sa, R.id.id_asta_txt_bar_ju,
                R.id.id_asta_txt_bar_su,
                R.id.id_asta_txt_bar_mo, R.id.id_asta_txt_bar_ma, R.id.id_asta_txt_bar_ve,
                R.id.id_asta_txt_bar_me,
                R.id.id_asta_txt_bar_ra);
        for(Integer id : textBarIds){
            UiUtils.applyDarkRipple(activity.findViewById(id), -1);
        }
        
        ArrayList<Integer> idsForClick = new ArrayList<>();
        idsForClick.addAll(textBarIds);
        idsForClick.addAll(Arrays.asList(R.id.ch_val_current_sa,
                R.id.ch_val_current_ju, R.id.ch_val_current_su, R.id.ch_val_current_mo,
                R.id.ch_val_current_ma, R.id.ch_val_current_ve, R.id.ch_val_current_me,
                R.id.ch_val_current_ra));
        for(Integer id : idsForClick){
            activity.findViewById(id).setOnClickListener(barClickListener);
        }
        
        // Each button gets its own listener mode: 1 next, 2 previous, 3 date dialog, 4 system
        // dialog, 5 input screen, 6 drawer, and 7 house info for the impact button.
        UiUtils.applyDarkRipple(activity.findViewById(R.id.next_asta), R.dimen.padding_thick_2x);
        UiUtils.applyDarkRipple(activity.findViewById(R.id.prev_asta), R.dimen.padding_thick_2x);
        activity.findViewById(R.id.next_asta).setOnClickListener(new AstaClickListener(activity, 1));
        activity.findViewById(R.id.prev_asta).setOnClickListener(new AstaClickListener(activity, 2));
        activity.findViewById(R.id.id_fab_opt_cal).setOnClickListener(new AstaClickListener(activity, 3));
        activity.findViewById(R.id.id_fab_opt_sys).setOnClickListener(new AstaClickListener(activity, 4));
        activity.findViewById(R.id.id_fab_opt_prf).setOnClickListener(new AstaClickListener(activity, 5));
        activity.findViewById(R.id.id_fab_opt_oth).setOnClickListener(new AstaClickListener(activity, 6));
        View impactButton = activity.findViewById(R.id.id_planet_impact);
        UiUtils.applyWhiteRipple(impactButton, -1);
        impactButton.setOnClickListener(new AstaClickListener(activity, 7));
        
        TextView systemValueTextView = activity.findViewById(R.id.id_sys_val);
        // sysDesc stays empty when the lookup throws or when getSystemName returns null, and in
        // that case the label is set to empty text.
        String sysDesc = "";
        try{
            String defaultAstaString = PreferenceStore.getString("pref_default_ast", false);
            // A missing preference is written back as "A" before use, so later reads find it.
            // Stored text that is not a Modality constant makes valueOf throw, and the catch
            // reports it.
            if(defaultAstaString == null){
                defaultAstaString = "A";
                PreferenceStore.putString("pref_default_ast", "A", false);
            }
            Modality astaType = Modality.valueOf(defaultAstaString);
            String type = activity.getSystemName(astaType);
            if(type != null){
                // Locale.US keeps the upper-casing independent of the device locale, which avoids
                // cases such as the Turkish dotless i.
                sysDesc = String.format(activity.getString(R.string.str_sys_desc),
                        type.toUpperCase(Locale.US));
            }
        }
        
        catch(Exception ex){
            AppTelemetry.reportCrash(ex, "BA_gST");
        }
        systemValueTextView.setText(Html.fromHtml(sysDesc));
        
        Date createdDate = activity.config.createdDate;
        // With Locale.US this pattern gives a 12-hour time with an English marker, such as 09:05
        // PM, whatever the device language.
        String time = new SimpleDateFormat("hh:mm aa", Locale.US).format(createdDate);
        UiUtils.setTextById(activity, R.id.cal_val,
                Html.fromHtml(UiUtils.getFormattedString(R.string.str_cal_val,
                        DateAndDialogUtils.formatDay(createdDate),
                        time)));
        
        //profile name
        UiUtils.setTextById(activity, R.id.profile_name, activity.config.birthData.getName());
        
        //derive details
        BirthData data = activity.config.birthData;
        // The birth date is formatted in the profile's birth time zone with a day / full month /
        // year pattern, and the result is parsed as HTML.
        UiUtils.setTextById(activity, R.id.profile_details, Html.fromHtml(
                BirthProfiles.formatDate(data.getBirthDate(), data.getBirthTimeZone(),
                        "d / MMMM / yyyy")));
        
        TransitSnapshot positions = activity.chartInfo.ephemeris;
        // level serves as the full length of every bar, and each planet's score fills part of it.
        final int maxScore = positions.level;
        for(Planet planet : AstaActivity.planets){
            final int value = positions.positionOf(planet).score;
            
            // view ids per planet are built once and shared
            HashMap viewIds;
            // The map is built only while the static field is null, under the AstaActivity.class
            // lock. It is then reused for every planet and for later runs, and because the field
            // is static it outlives this activity instance.
            synchronized (AstaActivity.class){
                if(AstaActivity.planetViewIds == null){
                    AstaActivity.planetViewIds = new HashMap<>();
                    AstaActivity.planetViewIds.put(Planet.SATURN,
                            new PlanetViewIds(R.id.ch_val_current_remain_sa, R.id.ch_current_sa,
                                    R.id.ch_val_current_sa, R.id.id_state_sa));
                    AstaActivity.planetViewIds.put(Planet.JUPITER,
                            new PlanetViewIds(R.id.ch_val_current_remain_ju, R.id.ch_current_ju,
                                    R.id.ch_val_current_ju, R.id.id_state_ju));
                    AstaActivity.planetViewIds.put(Planet.SUN,
                            new PlanetViewIds(R.id.ch_val_current_remain_su, R.id.ch_current_su,
                                    R.id.ch_val_current_su, R.id.id_state_su));
                    AstaActivity.planetViewIds.put(Planet.MOON,
                            new PlanetViewIds(R.id.ch_val_current_remain_mo, R.id.ch_current_mo,
                                    R.id.ch_val_current_mo, R.id.id_state_mo));
                    AstaActivity.planetViewIds.put(Planet.MARS,
                            new PlanetViewIds(R.id.ch_val_current_remain_ma, R.id.ch_current_ma,
                                    R.id.ch_val_current_ma, R.id.id_state_ma));
                    AstaActivity.planetViewIds.put(Planet.VENUS,
                            new PlanetViewIds(R.id.ch_val_current_remain_ve, R.id.ch_current_ve,
                                    R.id.ch_val_current_ve, R.id.id_state_ve));
                    AstaActivity.planetViewIds.put(Planet.MERCURY,
                            new PlanetViewIds(R.id.ch_val_current_remain_me, R.id.ch_current_me,
                                    R.id.ch_val_current_me, R.id.id_state_me));
                    AstaActivity.planetViewIds.put(Planet.RAHU,
                            new PlanetViewIds(R.id.ch_val_current_remain_ra, R.id.ch_current_ra,
                                    R.id.ch_val_current_ra, R.id.id_state_ra));
                }
                viewIds = AstaActivity.planetViewIds;
            }
            
            // Only the eight planets put above have entries, so a planet in AstaActivity.planets
            // without an entry makes requireNonNull throw NullPointerException.
            PlanetViewIds ids = (PlanetViewIds) viewIds.get(planet);
            Objects.requireNonNull(ids);
            
            TextView valueView = activity.findViewById(ids.labelViewId);
            // Concatenating with "" turns the score into text. Passing the int straight to setText
            // would instead look up a string resource with that id.
            valueView.setText("" + value);
            
            View barView = activity.findViewById(ids.barViewId);
            
            
            ViewGroup.LayoutParams barParams = barView.getLayoutParams();
            if(barParams != null){
                // The cast requires the bar to sit in a LinearLayout, and any other kind of layout
                // params would throw ClassCastException. Setting the params again makes the new
                // weight take effect.
                LinearLayout.LayoutParams real = (LinearLayout.LayoutParams) barParams;
                // The filled part is weighted from value and the remainder from maxScore minus
                // value, so the two parts together span maxScore. For example, with value 3 and
                // maxScore 10, the parts get toBarWeight(3, 10) and toBarWeight(7, 10).
                real.weight = UiUtils.toBarWeight(value, maxScore);
                barView.setLayoutParams(real);
            }
            
            ViewGroup.LayoutParams remainderParams = activity.findViewById(ids.remainderViewId).getLayoutParams();
            if(remainderParams != null){
                LinearLayout.LayoutParams real = (LinearLayout.LayoutParams) remainderParams;
                real.weight = UiUtils.toBarWeight(maxScore - value, maxScore);
                activity.findViewById(ids.remainderViewId).setLayoutParams(real);
            }
            
            ImageView stateView = activity.findViewById(ids.stateImageId);
            // The state icon depends on the score alone and comes from
            // StateResolver.forPlanetScore.
            stateView.setImageResource(StateResolver.forPlanetScore(value).getIconRes());
            
        }
        
        // The view is refreshed once every bar is sized, and then the home item of the navigation
        // menu is triggered as if it had been selected.
        activity.refreshView();
        
        ((NavigationView) activity.findViewById(R.id.id_nav_view)).getMenu().performIdentifierAction(
                R.id.id_nav_home,
                0);
        
    }
}
