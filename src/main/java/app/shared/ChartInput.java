/*
 * Untyped fields shared by several uses: data for chart input, selected, initial and callback for
 * a choice dialog, and name for a builder check. setName returns the same instance so it chains
 * into build, which throws unless a name was set. applyModality treats callback as an
 * AstaActivity, saves the chosen modality's enum name and reloads that screen.
 */
package app.shared;

import app.astro.Modality;
import app.prefs.PreferenceStore;

import au.com.evnelia.asta.app.AstaActivity;

/**
 * The natal chart's input (data holds its HouseCusps), and the presenter of a choice dialog: the
 * selected and initial choices and the callback that takes a new one.
 */
public final class ChartInput {

    public Object data;
    public Object selected;
    public Object initial;
    public Object callback;
    /** As a transport context builder: the backend's name. */
    public String name;

    public ChartInput setName(String name) {
        this.name = name;
        return this;
    }

    /** As a transport context builder: the context, which needs a backend name. */
    public ChartInput build() {
        if (name == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return this;
    }

    /**
     * Stores a newly chosen Ashtakavarga system and reloads the main screen (the callback) with it.
     */
    public void applyModality(Modality modality) {
        AstaActivity activity = (AstaActivity) callback;
        // Choosing the current modality does nothing, so there is no save or reload.
        if (modality == activity.config.modality) {
            return;
        }
        PreferenceStore.putString("pref_default_ast", modality.name(), false);
        // The config changes before loadDate, so the reload uses the new modality.
        activity.config.modality = modality;
        activity.loadDate(activity.config.createdDate, true, false);
    }
}
