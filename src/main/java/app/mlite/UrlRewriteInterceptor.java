/*
 * Sends each request under the URL that ZeroTokenManager's rewriteUrl returns, while callers still
 * see their own request.
 */
package app.mlite;

import android.net.Uri;

import java.io.IOException;

public final class UrlRewriteInterceptor implements Interceptor {

    @Override
    public final Response2 intercept(Chain chain) throws IOException {
        final Request2 request1 = chain.request;
        final String requestUrl = request1.url.toString();
        final String rewrittenUrl = ZeroTokenManager.instance.rewriteUrl(requestUrl);

        // An equal string means no rewrite, so the request goes on unchanged.
        if (requestUrl.equals(rewrittenUrl)) {
            return (chain.proceed(request1));
        }
        if (Logger.sLogSink.isLoggable(3)) {
            Uri.parse(rewrittenUrl).getHost();
            Uri.parse(requestUrl).getHost();
        }
        final RequestBuilder requestBuilder = new RequestBuilder(request1);
        requestBuilder.url(rewrittenUrl);
        final Response2 response = chain.proceed(requestBuilder.build());
        // The response is rebuilt with the caller's request in place of the rewritten one.
        final ResponseBuilder builder = new ResponseBuilder(response);
        // callers see the original request on the response
        builder.request = request1;
        return (builder.build());
    }
}
