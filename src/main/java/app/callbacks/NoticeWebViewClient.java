/*
 * Keeps notice pages inside the WebView and shows an error view when the main page fails to load.
 */
package app.callbacks;

import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.AppTelemetry;

import au.com.evnelia.asta.app.NoticeActivity;
import au.com.evnelia.asta.app.R;

public final class NoticeWebViewClient extends WebViewClient {
  public final NoticeActivity activity;
  public final String urlFilter;

  public NoticeWebViewClient(NoticeActivity activity, String urlFilter) {
    this.activity = activity;
    this.urlFilter = urlFilter;
  }

  /**
   * The newer callback forwards a main-frame error to the older overload, so both API paths share
   * one error handler; a failed sub-resource leaves the page shown.
   */
  @Override public final void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
    if (request.isForMainFrame()) this.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
        request.getUrl().toString());
  }

  @Override @SuppressWarnings("deprecation")
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    // URLs containing urlFilter load in this WebView, and all others are handed to the activity's
    // openUrl. Returning true means the WebView never loads a link on its own.
    if (!url.contains(urlFilter))
      activity.openUrl(url);
    else view.loadUrl(url);
    return true;
  }

  @Override @SuppressWarnings("deprecation")
  public final void onReceivedError(WebView view, int errorCode, String description,
                              String failingUrl) {
    // Logs the code and description joined by "|", so -2 and "x" become "-2|x". It then hides the
    // web view and shows the error view.
    AppTelemetry.logEventWithParam("NA_oRE", "c", errorCode+"|"+description);
    activity.findViewById(R.id.id_notice_web_view).setVisibility(View.GONE);
    activity.findViewById(R.id.id_notice_err_view).setVisibility(View.VISIBLE);
  }
}
