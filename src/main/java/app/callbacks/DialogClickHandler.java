/*
 * One dialog click listener serves three dialogs, and the constructor used fixes the mode and what
 * the three untyped fields hold. Mode 0 holds planet names, the selected index and the
 * TimingClickListener that owns the activity. Mode 1 holds a calendar, a time picker and a date
 * listener. Mode 2 holds checked flags, saved birth profiles and the activity. On click it shows
 * the selected planet, applies the picked hour and minute and passes the date on, or rewrites the
 * saved profiles without the marked ones. onClick casts each field back to its constructor type,
 * so each mode depends on that pairing.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.astro.BirthData;
import app.ui.AppTelemetry;
import app.ui.DateSelectionListener;
import app.ui.UiUtils;
import astrology.Planet;

import au.com.evnelia.asta.app.R;

import app.astro.BirthProfiles;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    
    public DialogClickHandler(TimingClickListener tertiary,
            ArrayList<String> primary,
            AtomicInteger secondary){
        mode = 0;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    public DialogClickHandler(GregorianCalendar primary,
            TimePicker secondary,
            DateSelectionListener tertiary){
        mode = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
    
    public DialogClickHandler(boolean[] secondary, ArrayList<BirthData> primary, AppCompatActivity tertiary){
        mode = 2;
        this.secondary = secondary;
        this.primary = primary;
        this.tertiary = tertiary;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode){
            case 0:
                ArrayList<String> names = (ArrayList<String>) primary;
                AtomicInteger selected = (AtomicInteger) secondary;
                TimingClickListener clickListener = (TimingClickListener) tertiary;
                // The name is upper-cased with Locale.US before Planet.valueOf, so "Moon" becomes
                // MOON. The selected index must lie within the names list.
                Planet planet = Planet.valueOf(names.get(selected.get()).toUpperCase(Locale.US));
                clickListener.activity.showPlanet(planet);
                break;
            case 1:
                GregorianCalendar calendar  = (GregorianCalendar) primary;
                TimePicker timePicker = (TimePicker) secondary;
                DateSelectionListener listener = (DateSelectionListener) tertiary;
                
                // getCurrentHour gives 0 to 23, which matches HOUR_OF_DAY. The date part comes
                // from whatever the calendar already held.
                final int hour = timePicker.getCurrentHour();
                final int minutes = timePicker.getCurrentMinute();
                
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minutes);
                
                // Seconds and milliseconds keep whatever values the calendar already held.
                listener.onDateSelected(calendar.getTime());
                
                break;
            case 2:
                try {
                    // A true flag means the profile at the same index is dropped. The flags array
                    // must not be longer than the profile list, or get throws.
                    ArrayList<BirthData> kept = new ArrayList<>();
                    boolean[] marked = (boolean[]) secondary;
                    
                    for (int i = 0, l = marked.length; i < l; i++) {
                        if (!marked[i]) {
                            kept.add(((ArrayList<BirthData>) primary).get(i));
                        }
                    }
                    // Equal sizes mean nothing was marked, so the stored set is left alone and no
                    // toast appears.
                    if (kept.size() != ((ArrayList<BirthData>) primary).size()) {
                        try {
                            Set<String> birthDetails = PreferenceStore.getStringSet(
                                    true);
                            // The stored set is emptied first, then each kept profile is passed to
                            // BirthProfiles.addToSaved. Reversing this order would wipe the kept profiles as well.
                            if (birthDetails != null &&
                                    birthDetails.size() > 0) {
                                PreferenceStore.putStringSet(new HashSet<>());
                            }
                            for (BirthData birthData : kept) {
                                BirthProfiles.addToSaved(
                                        birthData);
                            }
                        } catch (Exception ex) {
                            // A failure while rewriting is reported, and no success toast is
                            // shown.
                            AppTelemetry.reportCrash(ex,
                                    "HS_sLTH");
                            break;
                        }
                        //toast
                        UiUtils.showToastFromResources((AppCompatActivity) tertiary,
                                R.string.str_toast_success,
                                R.string.str_hui_profile_deleted,
                                Toast.LENGTH_SHORT);
                    }
                } catch (Exception ex) {
                    // Failures outside the rewrite, such as a bad cast or index, are reported
                    // under a different tag.
                    AppTelemetry.reportCrash(ex, "HUH_oCHS");
                }
                break;
            // Any other mode does nothing, and the three constructors only set modes 0, 1 and 2.
            default:
                
        }
    }
}
