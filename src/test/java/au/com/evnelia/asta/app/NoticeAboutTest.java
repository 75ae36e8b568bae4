package au.com.evnelia.asta.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.shared.ProtoMessage;
import app.ui.listeners.DialogClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticeAboutTest {

    private final NoticeActivity notice = Robolectric.setupActivity(NoticeActivity.class);
    private final WebView web = notice.findViewById(R.id.id_notice_web_view);
    private final WebViewClient client = shadowOf(web).getWebViewClient();

    @Test
    public void noticePageIsRequestedOnStart() {
        assertEquals(notice.getString(R.string.str_notice_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(" Notice", notice.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void linkOffThePageOpensInAnOutsideApp() {
        String link = "https://elsewhere.example/terms";
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent sent = shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(link, sent.getDataString());
    }

    @Test
    public void loadErrorShowsTheErrorViewWhichOpensThePageOutside() {
        View error = notice.findViewById(R.id.id_notice_err_view);
        assertEquals(View.GONE, error.getVisibility());
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://notice.example/");
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(notice.getString(R.string.str_notice_url),
                shadowOf(notice).getNextStartedActivity().getDataString());
    }

    @Test
    public void systemDialogHelpOpensTheAboutScreenWithItsText() {
        AstaActivity main = Robolectric.buildActivity(AstaActivity.class).get();
        ProtoMessage holder = new ProtoMessage();
        holder.owner = main;
        new DialogClickListener(holder, 0).onClick(null, 0);
        Intent sent = shadowOf(main).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, sent).setup().get();
        assertEquals(about.getString(R.string.str_about),
                ((TextView) about.findViewById(R.id.id_about_text)).getText().toString());
        assertEquals(" About", about.getSupportActionBar().getTitle().toString());
    }
}
