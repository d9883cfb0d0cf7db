/*
 * Shows the report activity's loading view while a page loads and hides it when loading finishes,
 * then lets the base client handle the event.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.ralteria.mlite.frx.web.view.FrxReportActivity;

public final class FrxReportWebViewClient extends FrxWebViewClientBase {
    public final FrxReportActivity activity;

    public FrxReportWebViewClient(FrxReportActivity frxReportActivity) {
        this.activity = frxReportActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // 8 is View.GONE, so the hidden view takes no layout space. The 0 in onPageStarted is
        // View.VISIBLE.
        this.activity.loadingView.setVisibility(8);
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.loadingView.setVisibility(0);
        super.onPageStarted(webView, str, bitmap);
    }
}
