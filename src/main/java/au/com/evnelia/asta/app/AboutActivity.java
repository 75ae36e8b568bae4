/*
 * Shows the about layout and makes its toolbar the action bar with the screen's title; it holds no
 * other logic.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;

import app.ui.UiUtils;

/**
 * The about text under the toolbar.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);
    }
}
