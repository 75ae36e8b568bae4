/*
 * Lists six apps in a vertical RecyclerView, one card per AppRegistry record, under the shared
 * toolbar.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppsInfoAdapter;
import app.startup.AppRegistry;
import app.ui.UiUtils;

import java.util.Arrays;

/**
 * The maker's apps, one card each, with their installed state read on every start.
 */
public class AppsInfoActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_info);

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        RecyclerView list = findViewById(R.id.id_apps_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The six records are built in this order and the adapter shows them as listed, so adding
        // an app means adding its factory call here.
        list.setAdapter(new AppsInfoAdapter(this, Arrays.asList(
                AppRegistry.createAstaApp(this), AppRegistry.createDaApp(this),
                AppRegistry.createGrApp(this), AppRegistry.createHmApp(this),
                AppRegistry.createPaApp(this), AppRegistry.createRaApp(this))));
    }
}
