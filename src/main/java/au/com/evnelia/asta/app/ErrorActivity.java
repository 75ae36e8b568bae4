/*
 * Error screen: sets up the toolbar, picks one of two description strings depending on
 * AppGuard.isPrivateMode(), and hands the restart button to EndScreenClickListener in mode 4.
 */
package au.com.evnelia.asta.app;

import android.os.Bundle;
import android.widget.TextView;

import app.ui.AppGuard;
import app.ui.UiUtils;

import app.callbacks.EndScreenClickListener;

public class ErrorActivity extends BaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_error);

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        ((TextView) findViewById(R.id.id_err_errorDescStr)).setText(
                getString(
                        AppGuard.isPrivateMode()
                                ? R.string.str_err_errorDescStrPrivate
                                : R.string.str_err_errorDescStr
                )
        );

        findViewById(R.id.id_err_restart).setOnClickListener(new EndScreenClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Back calls goHome() instead of returning to the screen that opened this one.
        goHome();
    }
}
