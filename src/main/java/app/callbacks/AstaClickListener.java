/*
 * Handles clicks on the main screen, with the mode given at construction choosing the action. Mode
 * 0 selects the planet named by the clicked view's tag. Modes 1 and 2 move the loaded date forward
 * past, or back before, the selected planet's entry. Modes 3 to 6 first collapse the floating
 * action menu and then open the date dialog, the system dialog, the input screen or the navigation
 * drawer. Any other mode shows house info for the selected planet.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import app.astro.TransitSnapshot;

import astrology.Planet;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.InputActivity;
import au.com.evnelia.asta.app.R;

import com.google.android.gms.internal.measurement.p3_2;
import app.util.DateAndDialogUtils;

import java.util.Date;

public final class AstaClickListener implements View.OnClickListener {
    public final AstaActivity activity;
    
    public AstaClickListener(AstaActivity activity, int mode){
        this.mode = mode;
        this.activity = activity;
    }
    
    public final int mode;
    
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // The tag's text must match a Planet constant name exactly, otherwise valueOf
                // throws.
                Planet planet = Planet.valueOf(String.valueOf(view.getTag()));
                // Clicking the planet that is already selected skips both reselection and the
                // refresh.
                if(planet != activity.selectedPlanet){
                    activity.selectPlanet(planet);
                    activity.refreshView();
                }
                break;
            }
            case 1: {
                TransitSnapshot snapshot = activity.chartInfo.ephemeris;
                // Next starts from the end of the selected planet's entry with 1, and previous
                // starts from its start with -1. Both pass 5.
                Date date = DateAndDialogUtils.addToDate(snapshot.positionOf(activity.selectedPlanet).end, 5, 1);
                
                // The date is loaded with the same flags that AstaResultCallback passes when a
                // date is picked from the dialog.
                activity.loadDate(date, true, false);
                break;
            }
            case 2: {
                TransitSnapshot snapshot = activity.chartInfo.ephemeris;
                Date date = DateAndDialogUtils.addToDate(snapshot.positionOf(activity.selectedPlanet).start, 5, -1);
                
                activity.loadDate(date, true, false);
                break;
            }
            case 3: {
                AstaActivity.collapseFab(activity);
                
                // The dialog starts from the config's created date. AstaResultCallback is passed
                // as the listener, and its onDateSelected loads a date through loadDate.
                p3_2.showDateDialog(activity, activity.config.createdDate, new AstaResultCallback(activity),
                        R.string.str_aa_av_date, R.string.str_aa_av_time);
                break;
            }
            case 4: {
                AstaActivity.collapseFab(activity);
                AstaActivity.showSystemDialog(activity);
                break;
            }
            case 5: {
                AstaActivity.collapseFab(activity);
                //load input activity
                activity.startActivity(new Intent(activity, InputActivity.class));
                break;
            }
            case 6: {
                AstaActivity.collapseFab(activity);
                DrawerLayout drawer = activity.findViewById(R.id.id_drawer_layout);
                // findViewById returns null when the layout has no view with this id, so the open
                // call only happens when a drawer is found.
                if (drawer != null) {
                    drawer.open();
                }
                break;
            }
            // Mode 7, which AstaInitTask gives to the planet impact button, falls through to this
            // branch along with any unlisted mode.
            default: {
                activity.showHouseInfo(activity.selectedPlanet, activity.chartInfo.input);
                break;
            }
        }
    }
}
