/*
 * Builds the drawer's saved-profile dialogs from PreferenceStore's string set. savedProfiles
 * parses every stored JSON string, and names keeps the same order, so a dialog position indexes
 * both the labels and the profiles handed to the click handlers. Each dialog is shown before
 * padButtonPanel runs on it.
 */
package app.dialogs;

import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.astro.BirthData;
import app.callbacks.DialogClickHandler;
import app.errors.ConfigException;
import app.prefs.PreferenceStore;
import app.ui.RequestItemClickListener;
import app.ui.UiUtils;

import au.com.evnelia.asta.app.AstaActivity;
import au.com.evnelia.asta.app.R;

import app.astro.BirthProfiles;
import app.util.DateAndDialogUtils;

import java.util.ArrayList;

/**
 * The drawer's saved-profile dialogs: showDeleteDialog deletes the marked profiles, showLoadDialog loads one as the default.
 */
public abstract class SavedProfileDialogs {

    public static ArrayList<BirthData> savedProfiles() throws ConfigException {
        ArrayList<BirthData> profiles = new ArrayList<>();
        // Whatever order the set yields is copied once here; one unreadable entry throws
        // ConfigException and no dialog opens.
        for (String profile : PreferenceStore.getStringSet(true)) {
            profiles.add(BirthProfiles.fromJson(profile));
        }
        return profiles;
    }

    public static CharSequence[] names(ArrayList<BirthData> profiles) {
        CharSequence[] names = new CharSequence[profiles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = profiles.get(i).getName();
        }
        return names;
    }

    public static void showDeleteDialog(AstaActivity activity) throws ConfigException {
        ArrayList<BirthData> profiles = savedProfiles();
        // marked starts all false; the same array goes to the multi-choice list and to
        // DialogClickHandler, which reads it when OK is pressed.
        boolean[] marked = new boolean[profiles.size()];
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog)
                .setCustomTitle(UiUtils.createDialogTitle(R.string.str_nav_clear_one,
                        R.layout.control_dialog_list_title, activity))
                .setMultiChoiceItems(names(profiles), marked, (d, which, checked) -> { })
                .setPositiveButton(R.string.str_ok, new DialogClickHandler(marked, profiles, activity))
                .setNegativeButton(R.string.str_cancel, null)
                .create();
        dialog.show();
        // Runs after show(), once the dialog's buttons exist.
        UiUtils.padButtonPanel(dialog);
    }

    public static void showLoadDialog(AstaActivity activity) throws ConfigException {
        ArrayList<BirthData> profiles = savedProfiles();
        // indexOf relies on BirthData.equals to find the current profile and gives -1 when it is
        // not saved.
        ListView list = (ListView) DateAndDialogUtils.singleChoiceList(activity, names(profiles),
                profiles.indexOf(activity.config.birthData), null,
                R.layout.control_diag_list_item_single_checked);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AppThemeAlertDialog)
                .setCustomTitle(UiUtils.createDialogTitle(R.string.str_nav_load,
                        R.layout.control_dialog_list_title, activity))
                .setView(list)
                .setNegativeButton(R.string.str_cancel, null)
                .create();
        // The item listener is attached after create() because it is handed the finished dialog;
        // Cancel has no listener and only closes it.
        list.setOnItemClickListener(new RequestItemClickListener(dialog, profiles, activity));
        dialog.show();
        UiUtils.padButtonPanel(dialog);
    }
}
