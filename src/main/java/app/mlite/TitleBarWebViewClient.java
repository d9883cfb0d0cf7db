/*
 * Web view client for OpenWebviewFragment. While the fragment has an error set, it shows the
 * fragment's loading view when a page starts and hides it when the page finishes. With no error,
 * each finished page's title is passed to the title bar through OpenWebviewFragment.updateTitle.
 */
package app.mlite;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.facebook.mig.lite.titlebar.MigTitleBar;
import com.ralteria.mlite.webview.OpenWebviewFragment;

public final class TitleBarWebViewClient extends FrxWebViewClientBase {
    public final Context context;
    public final OpenWebviewFragment fragment;
    public final MigTitleBar titleBar;

    public TitleBarWebViewClient(OpenWebviewFragment openWebviewFragment, MigTitleBar migTitleBar, Context context) {
        this.fragment = openWebviewFragment;
        this.titleBar = migTitleBar;
        this.context = context;
    }

    /**
     * The error is checked again at finish time, so an error set during loading hides the loader
     * and skips the title update. The base class is called last.
     */
    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (this.fragment.error != null) {
            this.fragment.loadingView.setVisibility(View.GONE);
        } else {
            OpenWebviewFragment.updateTitle(this.fragment, this.titleBar, this.context, webView.getTitle());
        }
        super.onPageFinished(webView, url);
    }

    /**
     * With no error set, the loading view is left untouched here.
     */
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (this.fragment.error != null) {
            this.fragment.loadingView.setVisibility(View.VISIBLE);
        }
        super.onPageStarted(webView, url, favicon);
    }
}
