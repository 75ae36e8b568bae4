/*
 * Shows the notice URL from resources in a WebView whose client receives that URL's host. The
 * error view is wired to open the same URL through ActionClickListener kind 1.
 */
package au.com.evnelia.asta.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import app.callbacks.ActionClickListener;
import app.callbacks.NoticeWebViewClient;
import app.ui.UiUtils;

/**
 * The notice page in a web view. Links off the page's host open in an outside app; if the page
 * fails to load, the error view shows and a tap on it opens the page outside.
 */
public class NoticeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        UiUtils.setupActionBar(this, R.id.compatToolbar);
        UiUtils.setupToolbarTitle(this, R.id.compatToolbar);

        String url = getString(R.string.str_notice_url);
        WebView webView = findViewById(R.id.id_notice_web_view);
        // Only the host is passed, so the client can compare the hosts of links against the notice
        // page's host.
        webView.setWebViewClient(new NoticeWebViewClient(this, Uri.parse(url).getHost()));
        findViewById(R.id.id_notice_err_view).setOnClickListener(new ActionClickListener(this, url, 1));
        webView.loadUrl(url);
    }

    public final void openUrl(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException when no app does.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
