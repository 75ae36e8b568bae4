/*
 * Exit screen: shows an HTML-formatted title and description from string resources and hands the
 * close button to EndScreenClickListener in mode 5. That is the same listener class the error
 * screen uses with mode 4. Back is routed to goHome() there as well.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.ui.UiUtils;

import app.callbacks.EndScreenClickListener;

public class ExitActivity extends BaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exit);

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        ((TextView) findViewById(R.id.id_exit_title)).setText(
                Html.fromHtml(
                        getString(R.string.str_exit_title)
                )
        );

        ((TextView) findViewById(R.id.id_exit_desc)).setText(
                Html.fromHtml(
                        getString(R.string.str_exit_desc)
                )
        );

        // Mode 5 here and mode 4 on the error screen select the listener's behaviour for each
        // screen's button.
        findViewById(R.id.id_exit_close).setOnClickListener(new EndScreenClickListener(this, 5));
    }

    @Override
    public final void onBackPressed() {
        goHome();
    }
}
