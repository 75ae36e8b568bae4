/*
 * Forwards every navigation-drawer item selection to a new Dispatcher built from this listener and
 * its kind, and returns that Dispatcher's onMenuItemSelected result to the drawer. The listener
 * decides nothing itself: it only carries its kind, the selection handler and the drawer for the
 * Dispatcher to read.
 */
package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.util.Dispatcher;

import com.google.android.material.navigation.NavigationView;

/**
 * The main screen's navigation drawer listener (kind 13): selectionHandler holds the screen,
 * drawer is the DrawerLayout to close after an item. Dispatcher's menu callback holds the items'
 * actions.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final int kind;
    public final Object selectionHandler;
    public final Object drawer;

    public DrawerItemListener(int kind, Object selectionHandler, Object drawer) {
        this.kind = kind;
        this.selectionHandler = selectionHandler;
        this.drawer = drawer;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return new Dispatcher(this, kind).onMenuItemSelected(null, item);
    }
}
