/*
 * Connects a dialog's list to the activity: the tapped row's position indexes items, and that
 * entry is stored as JSON before the activity reloads.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.astro.BirthData;
import app.error.AppException;
import app.prefs.PreferenceStore;
import androidx.appcompat.app.AlertDialog;

import au.com.evnelia.asta.app.AstaActivity;

import app.astro.BirthProfiles;

import java.util.ArrayList;

public final class RequestItemClickListener implements AdapterView.OnItemClickListener {

	public final AlertDialog dialog;
	public final ArrayList items;
	public final AstaActivity activity;

	public RequestItemClickListener(AlertDialog dialog, ArrayList items, AstaActivity activity) {
		this.dialog = dialog;
		this.items = items;
		this.activity = activity;
	}

	/**
	 * Saves the tapped entry as the default request, clears the cached telemetry config and
	 * chart state, then reloads. Any failure is reported, never thrown.
	 */
	@Override public final void onItemClick(AdapterView parent, View view, int position, long rowId) {
		try {
			dialog.dismiss();
			// items must hold a BirthData at the tapped position; a wrong type or index throws and
			// lands in the outer catch.
			BirthData defaultRequest = (BirthData) items.get(position);
			try {
				PreferenceStore.save("pref_default_request", BirthProfiles.toJson(defaultRequest), true);
			} catch (Exception e) {
				// Wrapping changes only the exception type the outer catch reports; the cache
				// clearing and reload are skipped either way.
				throw new AppException(e);
			}
			// Both static values are cleared before loadDate, so the reload starts with them
			// unset.
			AppTelemetry.config = null;
			AppTelemetry.chartState = null;
			activity.loadDate(null, false, true);
		} catch (Exception e) {
			AppTelemetry.reportCrash(e, "HUH_oLH");
		}
	}

}
