/*
 * Drives the consent WebView. It shows a loading view while a page loads and hides it when done,
 * and logs a presentation event on the first finished page. It also intercepts every navigation,
 * deciding whether to finish the activity, close it, load the URL in place or open it elsewhere.
 */
package app.mlite;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.facebook.analytics.structuredlogger.base.USLEBaseShape0S0000000;
import com.ralteria.mlite.gdpr.view.GdprConsentActivity;

public final class GdprConsentWebViewClient extends FrxWebViewClientBase {
    public final GdprConsentActivity activity;
    /**
     * Set on the first finished page, so the presentation event is sent at most once per client.
     */
    public boolean consentPresented;

    public GdprConsentWebViewClient(GdprConsentActivity gdprConsentActivity) {
        super();
        this.consentPresented = false;
        this.activity = gdprConsentActivity;
    }

    @Override // X.FrxWebViewClientBase
    public final void onPageFinished(WebView webView, String str) {
        Logger.logInfo("GdprConsentActivity", "page finished: %s", str);
        // 8 is View.GONE; onPageStarted sets it back to 0, View.VISIBLE.
        this.activity.loadingView.setVisibility(8);
        if (!this.consentPresented) {
            this.consentPresented = true;
            LogEvent logEvent = LogEventFactory.create(ApplicationContextProvider.get(), "ls_present_gdpr_flow", EventConstants.CATEGORY);
            StructuredEvent structuredEvent = new USLEBaseShape0S0000000(logEvent);
            // Sent only when the event is sampled, so not every first presentation produces an
            // event.
            if (structuredEvent.event.isSampled()) {
                structuredEvent.send();
            }
        }
        super.onPageFinished(webView, str);
    }

    @Override // X.FrxWebViewClientBase
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Logger.logInfo("GdprConsentActivity", "load url: %s", str);
        if (!DeviceLockState.isLocked()) {
            this.activity.finish();
        } else if (UrlRules.DEFAULT.isCloseUrl(str)) {
            GdprConsentActivity.closeWithReason(this.activity, "consent_close");
        } else {
            UrlRules urlRules = UrlRules.DEFAULT;
            // && binds tighter than ||, so a primary-prefix URL always loads here, while a
            // secondary-prefix URL also needs id=gdpr.
            if (str.startsWith(urlRules.primaryPrefix) || str.startsWith(urlRules.secondaryPrefix) && str.contains("id=gdpr")) {
                webView.loadUrl(str);
            } else {
                LinkParams linkParams = new LinkParams();
                linkParams.forceInApp = true;
                linkParams.source = "fb_general_link";
                UrlOptions linkOptions = new UrlOptions(linkParams);
                GdprConsentActivity gdprConsentActivity = this.activity;
                UrlLauncher.openUrlInternal(gdprConsentActivity, str, linkOptions);
            }
        }
        // Returning true stops the WebView from loading on its own; the only in-place load is the
        // loadUrl call above.
        return true;
    }

    @Override // X.FrxWebViewClientBase
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.activity.loadingView.setVisibility(0);
        super.onPageStarted(webView, str, bitmap);
    }
}
