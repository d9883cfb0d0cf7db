/*
 * Fetches a URI through the HTTP client using cached responses only. It returns the body's stream
 * and length, or throws for any status of 300 and above.
 */
package app.mlite;

import android.net.Uri;

import java.io.IOException;

/** Loads a URI through the client from the cache only, never from the network. */
public final class CachingDownloader implements Downloader {
    public final HttpClient client;

    public CachingDownloader(HttpClient client) {
        this.client = client;
    }

    @Override
    public DownloadResponse load(Uri uri, int networkPolicy) throws IOException {
        RequestBuilder builder = new RequestBuilder().url(uri.toString()).cacheControl(CacheControl.FORCE_CACHE);
        Response2 response = client.newCall(builder.build()).execute();
        if (response.code >= 300) {
            // The body is closed before the throw so its source is not left open. networkPolicy is
            // only passed on into the exception.
            response.body.close();
            throw new DownloadException(response.code + " " + response.message, networkPolicy, response.code);
        }
        return new DownloadResponse(response.body.source().inputStream(), true, response.body.contentLength());
    }
}
