package com.ralteria.mlite.gdpr.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.mlite.GdprConsentWebViewClient;
import app.mlite.Logger;

import com.ralteria.mlite.R;
import com.ralteria.mlite.coreui.base.MLiteBaseActivity;

/**
 * The GDPR data and consent page: a WebView that loads the consent URL given as the intent's data,
 * with a loading view over it while a page loads. GdprConsentWebViewClient keeps the flow's pages in
 * the view and closes the screen at the flow's end.
 */
public final class GdprConsentActivity extends MLiteBaseActivity {
    public View loadingView;
    public WebView webView;

    /** Leaves the consent flow, noting why it closed. */
    public static void closeWithReason(GdprConsentActivity activity, String reason) {
        Logger.logInfo("GdprConsentActivity", "close: %s", reason);
        activity.finish();
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr_consent);
        loadingView = findViewById(R.id.gdpr_consent_loading);
        webView = findViewById(R.id.gdpr_consent_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new GdprConsentWebViewClient(this));
        Uri url = getIntent().getData();
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url.toString());
    }
}
