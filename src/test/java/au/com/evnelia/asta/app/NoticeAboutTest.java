/*
 * Covers the notice web screen and the about screen. The notice screen loads a URL from resources
 * into a WebView. The tests call its WebViewClient directly to simulate link clicks and load
 * errors. They check that outside links and the error view each start an ACTION_VIEW intent, and
 * that only a main-frame error swaps the page for the error view. The last test reaches the about
 * screen through the main screen's dialog listener.
 */
package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.shared.TimedTask;
import app.ui.listeners.DialogClickListener;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeAboutTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own fully set-up activity,
     * WebView and client.
     */
    private final NoticeActivity notice = Robolectric.setupActivity(NoticeActivity.class);
    private final WebView web = notice.findViewById(R.id.id_notice_web_view);
    /**
     * The client the activity installed, taken from the WebView's shadow so its callbacks can be
     * called by hand.
     */
    private final WebViewClient client = shadowOf(web).getWebViewClient();

    @Test
    public void noticePageIsRequestedOnStart() {
        assertEquals(notice.getString(R.string.str_notice_url), shadowOf(web).getLastLoadedUrl());
        // The action bar title is expected with a leading space.
        assertEquals(" Notice", notice.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void linkOffThePageOpensInAnOutsideApp() {
        String link = "https://elsewhere.example/terms";
        // Returning true means the WebView does not load the link itself; the activity hands it to
        // another app instead.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent sent = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(link, sent.getDataString());
    }

    @Test
    public void loadErrorShowsTheErrorViewWhichOpensThePageOutside() {
        View error = notice.findViewById(R.id.id_notice_err_view);
        assertEquals(View.GONE, error.getVisibility());
        // The older error callback, which has an int code and no request, is treated as a failure
        // of the page itself.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://notice.example/");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Clicking the error view starts an outside view of the notice URL from resources, not of
        // the failing address passed above.
        error.performClick();
        assertEquals(notice.getString(R.string.str_notice_url),
                shadowOf(notice).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyAMainFrameErrorHidesThePage() {
        View error = notice.findViewById(R.id.id_notice_err_view);
        WebResourceError missing = new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            @Override public CharSequence getDescription() { return "not found"; }
        };
        // A failed sub-resource, such as an image, must leave the page on screen.
        client.onReceivedError(web, request(false), missing);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        // The same error for the main frame hides the page.
        client.onReceivedError(web, request(true), missing);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    private static WebResourceRequest request(boolean mainFrame) {
        // A minimal request whose only varying answer is isForMainFrame; the other methods return
        // fixed values.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://notice.example/icon.png"); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void systemDialogHelpOpensTheAboutScreenWithItsText() {
        // The main screen is only constructed, not set up, and that is enough for the listener to
        // start another activity from it.
        AstaActivity main = Robolectric.buildActivity(AstaActivity.class).get();
        // The listener reaches its activity through the TimedTask's owner field.
        TimedTask holder = new TimedTask();
        holder.owner = main;
        new DialogClickListener(holder, 0).onClick(null, 0);
        Intent sent = shadowOf(main).getNextStartedActivity();
        // The about screen is built from the intent the listener sent, so it starts with whatever
        // the listener put in it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, sent).setup().get();
        assertEquals(about.getString(R.string.str_about),
                ((TextView) about.findViewById(R.id.id_about_text)).getText().toString());
        assertEquals(" About", about.getSupportActionBar().getTitle().toString());
    }
}
