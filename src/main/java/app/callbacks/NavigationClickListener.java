/*
 * Click listener whose target type follows mode: a DrawerLayout for 4, an AppsViewHolder for 3; a
 * target of another type throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Click listener: mode 3 (the "this app" card) closes the apps screen; mode 4 opens the
 * navigation drawer from the toolbar's menu icon.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public NavigationClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // GravityCompat.START is the start edge, left in left-to-right layouts and right
        // otherwise; modes other than 3 and 4 do nothing.
        if (mode == 4) {
            ((DrawerLayout) target).openDrawer(GravityCompat.START);
        } else if (mode == 3) {
            ((AppsViewHolder) target).activity.finish();
        }
    }
}
