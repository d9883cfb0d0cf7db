/*
 * Builds an image request for a URI and an HttpRequest for it on the client from
 * HttpClientProvider. When FeatureGate.isEnabled reports the gate on and an analytics tag source
 * is given, the tag string is added to the fetched URI as a query parameter.
 */
package app.mlite;

import android.net.Uri;

public final class AnalyticsImageRequest extends ImageRequestBase {
    public final PicassoRequestSource holder;
    public final AnalyticsTagSource analyticsTag;
    public final HttpRequest request;

    public AnalyticsImageRequest(Uri uri, AnalyticsTagSource analyticsTag, PicassoRequestSource holder) {
        super(uri);
        this.holder = holder;
        this.analyticsTag = analyticsTag;

        // The base class keeps the original uri; only the HTTP request gets the tagged copy.
        Uri targetUri = uri;
        boolean enabled = FeatureGate.isEnabled(0x21, false);
        if (enabled && this.analyticsTag != null) {
            targetUri = uri.buildUpon()
                    .appendQueryParameter("mlite_picasso_http_request_analytics_tag",
                            this.analyticsTag.analyticsTag)
                    .build();
        }

        HttpClient client = HttpClientProvider.get();
        this.request = new HttpRequest(client, targetUri);
    }
}
