/*
 * Serves GET requests from two disk caches and fills them from network responses, keyed by a hash
 * of the normalized request URL. On each call intercept looks in the OkHttp cache first and then
 * in the extended cache, and a hit is returned as a 200 built by buildCachedResponse. On a miss
 * the request proceeds down the chain. A cacheable response has its body copied into a journaled
 * edit of the cache picked from its content type, and the caller is then served by reading that
 * entry back. Each edit is started under the cache's lock with a DIRTY journal line, and is
 * committed or aborted before the read.
 */
package app.mlite;

import android.net.Uri;

import com.ralteria.mlite.network.request.interceptors.okhttp3.CachingInterceptor$1;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okio.Timeout;

public final class CacheEvictionListener implements Interceptor {

    /**
     * Incremented for each request answered from either disk cache.
     */
    public int hitCount;
    /**
     * Incremented once chain.proceed returns, whether or not the response is later stored.
     */
    public int networkCount;
    /**
     * Incremented on every intercept call, GET or not, after the lookup and before the hit check.
     */
    public int requestCount;

    public CacheEvictionListener() {
        // Each instance schedules one task on the shared background executor and passes itself to
        // that task.
        BackgroundExecutors.executor.execute(new CachingInterceptor$1(this));
    }

    /**
     * Builds a response whose body is read from the given cache snapshot.
     */
    public static Response2 buildCachedResponse(Request2 request, Snapshot snapshot, Headers responseHeadersOpt) {
        final Response2 response;
        final Headers responseHeaders;
        // With no headers given, as on a cache hit, an empty header set is used, so the response
        // has no Content-Type and its length is -1.
        if (responseHeadersOpt == null) {
            final HeadersBuilder headerBuilder = new HeadersBuilder();
            responseHeaders = new Headers(headerBuilder);
        } else {
            responseHeaders = responseHeadersOpt;
        }

        // Only value 0 of the snapshot is read, the same index intercept writes through
        // dirtyFile(0).
        final InputStream inputStream = snapshot.streams[0];
        final Timeout timeout = new Timeout();
        // A missing stream at index 0 throws IllegalArgumentException instead of producing an
        // empty body.
        if (inputStream == null) {
            throw new IllegalArgumentException("in == null");
        }
        final InputStreamSource cachedContentReader = new InputStreamSource(timeout, inputStream);

        final ResponseBuilder builder = new ResponseBuilder();
        // Protocol, status and message are fixed, so every response built here reports 200
        // whatever status the stored body came with.
        builder.protocol = Protocol.HTTP_1_1;
        builder.request = request;
        builder.code = 200;
        builder.headers = responseHeaders.newBuilder();
        builder.message = "Cached Response";
        final String contentType = responseHeaders.get("Content-Type");
        final String contentLengthHeader = responseHeaders.get("Content-Length");
        // Example: a Content-Length of "512" gives 512, while a missing or non-numeric value such
        // as "12ab" leaves -1, meaning unknown.
        long contentLength = -1L;
        if (contentLengthHeader != null) {
            try {
                contentLength = Long.parseLong(contentLengthHeader);
            } catch (NumberFormatException e) {
                // length stays unknown
            }
        }
        builder.body = new CacheResponseBody(contentType, contentLength, new BufferedSource(cachedContentReader));
        final Response2 cachedResponse = builder.build();

        // The returned response keeps the body, and its cacheResponse is a second copy with the
        // body removed, so only one response carries the body stream.
        final ResponseBuilder cachedResponseBuilder = new ResponseBuilder(cachedResponse);
        if (cachedResponse.body != null) {
            final ResponseBuilder stripBodyBuilder = new ResponseBuilder(cachedResponse);
            stripBodyBuilder.body = null;
            response = stripBodyBuilder.build();
        } else {
            response = cachedResponse;
        }

        ResponseBuilder.checkSupportResponse("cacheResponse", response);
        cachedResponseBuilder.cacheResponse = response;
        return cachedResponseBuilder.build();
    }

    @Override
    public final Response2 intercept(Chain chain) throws IOException {
        final Request2 request = chain.request;
        // Only GET requests without a no-store directive in the request look in the cache; any
        // other request skips the lookup.
        final boolean isGet = "GET".equals(request.method);
        final boolean cachingEnabled = isGet && !requestCacheControl(request).noStore;
        final Response2 cachedResponse = cachingEnabled ? getCached(request) : null;
        requestCount++;
        // The request metric counts every call, whether it is a hit or a miss.
        CacheMetrics.getInstance().metric.addMetric("net_cache_req", 1L);
        if (cachedResponse != null) {
            hitCount++;
            CacheMetrics.getInstance().metric.addMetric("net_cache_hit", 1L);
            return (cachedResponse);
        }

        final Response2 originalResponse = chain.proceed(request);
        networkCount++;

        // The cacheability checks below run on a copy of the response that carries the normalized URL.
        final Request2 originalRequest = originalResponse.request;
        final String enforcedUrl = UrlNormalizer.normalize(Uri.parse(originalRequest.url.toString())).toString();
        final RequestBuilder enforcedRequestBuilder = new RequestBuilder(originalRequest);
        enforcedRequestBuilder.url(enforcedUrl);
        final Request2 enforcedRequest = enforcedRequestBuilder.build();
        final ResponseBuilder builder = new ResponseBuilder(originalResponse);
        builder.request = enforcedRequest;
        final Response2 enforcedResponse = builder.build();

        // Any status of 300 or more is reported with the caller's URL before the cacheability
        // checks, so non-GET and uncacheable responses are reported too.
        final int returnCode = enforcedResponse.code;
        if (returnCode >= 300) {
            final LabeledIndex indexer = new LabeledIndex(request.url.toString(), returnCode);
            PluginHolder.INSTANCE.report(indexer);
        }
        // Requests that skipped the lookup also skip the write and get the network response
        // unchanged.
        if (!isGet || requestCacheControl(request).noStore) {
            return (originalResponse);
        }
        // The cache keeps only the body and a hit is served as 200, so a redirect or an error is
        // not stored.
        if (returnCode >= 300) {
            return (originalResponse);
        }
        // Only codes below 300 reach this switch. 200, 203 and 204 continue to the write, and any
        // other code, such as 206, returns the network response.
        switch (returnCode) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // These codes can only be cached with the right response headers.
                if (enforcedResponse.header("Expires") == null
                        && responseCacheControl(enforcedResponse).maxAgeSeconds == -1
                        && !responseCacheControl(enforcedResponse).isPublic
                        && !responseCacheControl(enforcedResponse).isPrivate) {
                    return (originalResponse);
                }
                break;
            default:
                // All other codes cannot be cached.
                return (originalResponse);
        }
        // no-store on either side: do not write to the cache
        if (responseCacheControl(enforcedResponse).noStore
                || requestCacheControl(request).noStore) {
            return (originalResponse);
        }

        // The key is built the same way as in getCached, from the caller's URL, so a later lookup
        // for the same URL finds this entry.
        final String url = request.url.toString();
        final String hashedUrl = UrlHasher.hash(UrlNormalizer.normalize(Uri.parse(url)).toString());
        final ResponseBody body = originalResponse.body;
        // The target cache is picked from the body's content type, and a null from getOrInitialize
        // means that cache is unavailable, so nothing is written.
        final DiskCache diskCache = getCacheEntry(body).getOrInitialize();
        if (diskCache == null) {
            return (originalResponse);
        }

        final CacheEditor diskEditor;
        try {
            // The closed check, the entry lookup, the DIRTY line and the editor assignment all
            // happen under the cache's lock, so two calls for one key can't both start an edit.
            synchronized (diskCache) {
                // A closed cache throws IllegalStateException, which the IOException handler below
                // does not catch, so it leaves intercept.
                if (diskCache.journalWriter == null) {
                    throw new IllegalStateException("cache is closed");
                }
                DiskCache.validateKey(hashedUrl);
                final LinkedHashMap lruEntries = diskCache.entries;
                CacheEntry cacheEntry = (CacheEntry) lruEntries.get(hashedUrl);
                // A new key gets a fresh entry, registered in the LRU map before any file is
                // written.
                if (cacheEntry == null) {
                    cacheEntry = new CacheEntry(diskCache, hashedUrl);
                    lruEntries.put(hashedUrl, cacheEntry);
                } else if (cacheEntry.currentEditor != null) {
                    // another edit of this entry is in progress
                    return (originalResponse);
                }
                // The DIRTY line is flushed to the journal before an editor takes the entry, so
                // the journal records the edit in progress for this key.
                diskCache.journalWriter.write("DIRTY " + hashedUrl + "\n");
                diskCache.journalWriter.flush();
                diskEditor = new CacheEditor(diskCache, cacheEntry);
                // Setting currentEditor claims the entry, and the finally block below clears it if
                // the edit ends uncommitted.
                cacheEntry.currentEditor = diskEditor;
            }
        } catch (IOException e) {
            // A journal write failure is logged, and the network response is returned without
            // caching.
            Logger.logWarningWithCauseFormatted("MLite/CachingInterceptor", e,
                    "Failed to write data for key %s", hashedUrl
            );
            return (originalResponse);
        }

        try {
            final InputStream originalContentInputStream = body.source().inputStream();
            try {
                final DiskCache editorCache = diskEditor.cache;
                final CacheEntry entry;
                final OutputStream outstream;
                // The editor must still own the entry; otherwise IllegalStateException leaves
                // intercept after the finally block aborts the edit.
                synchronized (editorCache) {
                    entry = diskEditor.entry;
                    if (entry.currentEditor != diskEditor) {
                        throw new IllegalStateException();
                    }
                    // For an entry that has no readable version yet, value 0 is marked as written.
                    if (!entry.readable) {
                        diskEditor.written[0] = true;
                    }
                    final File dirtyFile = entry.dirtyFile(0);
                    FileOutputStream fileOutputStream;
                    try {
                        fileOutputStream = new FileOutputStream(dirtyFile);
                    } catch (FileNotFoundException e) {
                        // The cache directory may be gone; recreate it and retry once.
                        editorCache.directory.mkdirs();
                        try {
                            fileOutputStream = new FileOutputStream(dirtyFile);
                        } catch (FileNotFoundException e2) {
                            // If the file still cannot be opened, the copy goes to
                            // DiskCache.NULL_OUTPUT_STREAM instead of a file.
                            fileOutputStream = null;
                        }
                    }
                    outstream = fileOutputStream != null
                            ? new FaultHidingOutputStream(diskEditor, fileOutputStream)
                            : DiskCache.NULL_OUTPUT_STREAM;
                }
                try {
                    final ProgressObserver progressObserver;
                    // The lookup holds the RequestCacheRegistry class lock, the same lock its
                    // static synchronized evict takes, so a lookup and an eviction never
                    // interleave.
                    synchronized (RequestCacheRegistry.class) {
                        if (url == null) {
                            progressObserver = null;
                        } else {
                            progressObserver = (ProgressObserver) RequestCacheRegistry.cache.get(url);
                        }
                    }
                    // A length-aware observer is given the network body's content length before
                    // the copy starts.
                    if (progressObserver instanceof LengthAwareObserver) {
                        ((LengthAwareObserver) progressObserver).contentLength = body.contentLength();
                    }
                    StreamUtils2.copy(originalContentInputStream, outstream, progressObserver);
                    // A cancelled download is not committed and gets aborted below.
                    if (progressObserver == null || !progressObserver.isCancellable()) {
                        // If the editor recorded errors, the edit completes as failed and the key
                        // is removed; otherwise the edit is committed.
                        if (diskEditor.hasErrors) {
                            DiskCache.completeEdit(editorCache, diskEditor, false);
                            editorCache.remove(entry.key);
                        } else {
                            DiskCache.completeEdit(editorCache, diskEditor, true);
                        }
                        // committed is set on both paths, so the finally block does not abort an
                        // edit that has already completed.
                        diskEditor.committed = true;
                    }
                } catch (Throwable e) {
                    // On any failure during the copy, the output stream is closed quietly and the
                    // original failure is rethrown.
                    try {
                        outstream.close();
                    } catch (Throwable ignored) {
                    }
                    throw e;
                }
                outstream.close();
            } catch (Throwable e) {
                // The network input stream is also closed on failure before the failure passes on.
                if (originalContentInputStream != null) {
                    try {
                        originalContentInputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw e;
            }
            if (originalContentInputStream != null) {
                originalContentInputStream.close();
            }
        } catch (IOException e) {
            // An IOException during the copy is logged and not rethrown, and the method still
            // tries to read the entry back.
            Logger.logWarningWithCause("MLite/CachingInterceptor", e,
                    "writeResponseToDiskCache/something went wrong or download canceled");
        } finally {
            // An edit left uncommitted, because of a cancelled observer or a failure, is aborted:
            // the entry loses its editor, is dropped from the entries map and completes as failed.
            if (!diskEditor.committed) {
                try {
                    final CacheEntry abortedEntry = diskEditor.entry;
                    abortedEntry.currentEditor = null;
                    final DiskCache abortedCache = diskEditor.cache;
                    abortedCache.entries.remove(abortedEntry.key);
                    DiskCache.completeEdit(abortedCache, diskEditor, false);
                } catch (IOException ignored) {
                }
            }
        }

        // The caller gets a body read from the stored entry, not the network stream that was
        // copied, together with the network response's headers and the original request.
        final Snapshot snapshot = diskCache.get(hashedUrl);
        if (snapshot == null) {
            Logger.logWarningVarargs("MLite/CachingInterceptor",
                    "writeResponseToDiskCache/Failed to read the data for %s",
                    hashedUrl);
            return (originalResponse);
        }
        return (buildCachedResponse(originalRequest, snapshot, originalResponse.headers));
    }

    /**
     * Parses the request's Cache-Control headers once and stores the result on the request, so the
     * repeated checks in intercept reuse it.
     */
    private static CacheControl requestCacheControl(Request2 request) {
        CacheControl cacheControl = request.cacheControl;
        if (cacheControl == null) {
            cacheControl = CacheControl.parse(request.headers);
            request.cacheControl = cacheControl;
        }
        return cacheControl;
    }

    /**
     * Does the same caching on the response, where the 302/307 check alone can ask for it three
     * times.
     */
    private static CacheControl responseCacheControl(Response2 response) {
        CacheControl cacheControl = response.cacheControl;
        if (cacheControl == null) {
            cacheControl = CacheControl.parse(response.headers);
            response.cacheControl = cacheControl;
        }
        return cacheControl;
    }

    /**
     * Plain text and the media types accepted by MimeTypeUtil go to the OkHttp cache,
     * everything else with a known content type goes to the extended cache.
     */
    private CacheAccessor getCacheEntry(ResponseBody body) {
        if (body != null && body instanceof CacheResponseBody) {
            final String contentType = ((CacheResponseBody) body).contentType;
            if (contentType != null) {
                final MediaType mediaType;
                // An IllegalArgumentException here and a null result from parse both send the body
                // to the OkHttp cache.
                try {
                    mediaType = MediaType.parse(contentType);
                } catch (IllegalArgumentException e) {
                    return CacheController.INSTANCE.okHttpCache;
                }
                if (mediaType != null) {
                    final String mimeType = mediaType.toString();
                    // The comparison uses the full media type string, parameters included, so
                    // "text/plain; charset=utf-8" does not match the literal and is left to
                    // MimeTypeUtil.
                    if (!"text/plain".equals(mimeType) && !MimeTypeUtil.isTextType(mimeType)) {
                        return CacheController.INSTANCE.extendedCache;
                    }
                }
            }
        }
        return CacheController.INSTANCE.okHttpCache;
    }

    private Response2 getCached(Request2 request) throws IOException {
        final String url;
        final String hashedUrl;
        url = request.url.toString();
        // The lookup key is the hash of the normalized request URL, the same key intercept writes
        // under.
        hashedUrl = UrlHasher.hash(UrlNormalizer.normalize(Uri.parse(url)).toString());
        return (tryGetCachedResponseFromDisk(request, hashedUrl));
    }

    private Response2 tryGetCachedResponseFromDisk(Request2 request, String hashedUrl) throws IOException {
        final CacheController controller = CacheController.INSTANCE;
        Response2 cachedResponse = null;
        Snapshot snapshot;
        // The extended cache is consulted only when the OkHttp cache is unavailable or has no
        // snapshot for the key.
        final DiskCache diskCache = controller.okHttpCache.getOrInitialize();
        if (diskCache == null || (snapshot = diskCache.get(hashedUrl)) == null) {
            // fall back to the extended cache
            final DiskCache extendedDiskCache = controller.extendedCache.getOrInitialize();
            if (extendedDiskCache != null) {
                snapshot = extendedDiskCache.get(hashedUrl);
                if (snapshot != null) {
                    // Hits are built without headers, so the served response has no Content-Type
                    // and an unknown length.
                    cachedResponse = buildCachedResponse(request, snapshot, null);
                }
            }
        } else {
            cachedResponse = buildCachedResponse(request, snapshot, null);
        }
        return (cachedResponse);
    }
}
