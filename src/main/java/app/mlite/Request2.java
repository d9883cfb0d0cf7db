package app.mlite;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/** An HTTP request of the app's client: method, URL, headers and the caller's tags. */
public final class Request2 {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    /** Tags by type; the plain tag is kept under Object.class. */
    public final Map<Class<?>, Object> tags;
    /** Parsed from the headers on first use, then kept. */
    public CacheControl cacheControl;

    public Request2(RequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new Headers(builder.headers);
        this.tags = Collections.unmodifiableMap(new LinkedHashMap<>(builder.tags));
    }

    public Object getTag() {
        return tags.get(Object.class);
    }
}
