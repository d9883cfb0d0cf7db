/*
 * Fetches a URI through HttpClient for a downloader, turning the network-policy flags into a
 * CacheControl and tagging each request with "Picasso" plus an optional analytics tag taken from
 * the URI. A status of 300 or above closes the body and throws DownloadException with the code and
 * message. Otherwise it returns the open body stream, whether the response came from cache, and
 * the content length, and the caller consumes the stream.
 */
package app.mlite;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class UriDownloader implements Downloader {
  public final HttpClient client;
  public final Downloader delegate;

  public UriDownloader(HttpClient httpClientSource) {
    client = httpClientSource;
    delegate = new CachingDownloader(client);
  }

  @Override
  public DownloadResponse load(Uri uri, int networkPolicy2) throws IOException {
    CacheControl cacheControl = null;
    // Policy 0 adds no cache control and offline-only forces the cache; otherwise, disabled disk
    // reads map to no-cache and disabled disk writes to no-store.
    if (networkPolicy2 != 0) {
      if (CacheFlags.isOfflineOnly(networkPolicy2)) {
        cacheControl = CacheControl.FORCE_CACHE;
      } else {
        CacheControlBuilder builder = new CacheControlBuilder();
        if (!CacheFlags.shouldReadFromDiskCache(networkPolicy2)) {
          builder.noCache = true;
        }
        if (!CacheFlags.shouldWriteToDiskCache(networkPolicy2)) {
          builder.noStore = true;
        }
        cacheControl = new CacheControl(builder);
      }
    }

    List<String> requestTagList = new ArrayList<>();
    requestTagList.add("Picasso");

    // The analytics tag travels in the query string; it is moved into the request tags and
    // stripped from the URL actually sent.
    String analyticsUriTag = uri.getQueryParameter("mlite_picasso_http_request_analytics_tag");
    RequestTags requestTags;
    if (analyticsUriTag != null) {
      requestTagList.add(analyticsUriTag);

      requestTags = new RequestTags(requestTagList);

      // Rebuild the URI without the analytics tag parameter
      Set<String> parameterNames = uri.getQueryParameterNames();
      Uri.Builder builder = uri.buildUpon().clearQuery();

      // The other parameters are re-appended grouped by name in first-seen order, so
      // ?b=2&t=x&a=1&b=3, with t being the analytics parameter, becomes ?b=2&b=3&a=1.
      for (String parameterName : parameterNames) {
        if (!parameterName.equals("mlite_picasso_http_request_analytics_tag")) {
          List<String> parameterValues = uri.getQueryParameters(parameterName);
          for (String parameterValue : parameterValues) {
            builder.appendQueryParameter(parameterName, parameterValue);
          }
        }
      }

      uri = builder.build();
    } else {
      requestTags = new RequestTags(requestTagList);
    }

    RequestBuilder requestBuilder = new RequestBuilder();
    requestBuilder.url(uri.toString());
    requestBuilder.tag(Object.class, requestTags);

    if (cacheControl != null) {
      requestBuilder.cacheControl(cacheControl);
    }

    Response2 response = client.newCall(requestBuilder.build()).execute();

    if (response.code >= 300) {
      response.body.close();
      String message = response.code + " " + response.message;
      throw new DownloadException(message, networkPolicy2, response.code);
    }

    // The body is left open here, so the caller owns the returned stream and must close it.
    boolean fromCache = response.cacheResponse != null;
    ResponseBody responseBody = response.body;
    InputStream stream = responseBody.source().inputStream();
    return new DownloadResponse(stream, fromCache, responseBody.contentLength());
  }
}
