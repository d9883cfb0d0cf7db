package app.mlite;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/** Builds a Request2; a new builder makes a GET. */
public final class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public HeadersBuilder headers = new HeadersBuilder();
    public final Map<Class<?>, Object> tags = new LinkedHashMap<>();

    public RequestBuilder() {
    }

    public RequestBuilder(Request2 request) {
        this.url = request.url;
        this.method = request.method;
        this.headers = request.headers.newBuilder();
        this.tags.putAll(request.tags);
    }

    /** Throws IllegalArgumentException when the text is not an http or https URL. */
    public RequestBuilder url(String url) {
        this.url = HttpUrl.get(url);
        return this;
    }

    /** Tags the request under the type; a null tag removes it. */
    public <T> RequestBuilder tag(Class<? super T> type, T tag) {
        if (tag == null) {
            tags.remove(type);
        } else {
            tags.put(type, type.cast(tag));
        }
        return this;
    }

    /** Sets the Cache-Control header; an empty cache control removes it. */
    public RequestBuilder cacheControl(CacheControl cacheControl) {
        String value = cacheControl.toString();
        if (value.isEmpty()) {
            headers.removeAll("Cache-Control");
        } else {
            headers.set("Cache-Control", value);
        }
        return this;
    }

    public Request2 build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request2(this);
    }
}
