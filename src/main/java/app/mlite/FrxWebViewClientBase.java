package app.mlite;

import android.webkit.WebViewClient;

/** Base of the app's WebView clients (report, consent and in-app title bar pages). */
public abstract class FrxWebViewClientBase extends WebViewClient {
}
