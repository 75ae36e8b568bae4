/*
 * Hidden means GONE, so the layout takes no space, and expandable is written directly onto the
 * layout.
 */
package app.ui.listeners;

import android.view.View;

import com.nambimobile.widgets.efab.ExpandableFabLayout;

/**
 * Shows or hides a screen's FAB once its data has loaded, and says whether it opens into options.
 */
public abstract class FabVisibilityHelper {

    public static void apply(ExpandableFabLayout layout, boolean visible, boolean expandable) {
        layout.setVisibility(visible ? View.VISIBLE : View.GONE);
        layout.expandable = expandable;
    }
}
