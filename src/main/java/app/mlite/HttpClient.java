package app.mlite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/** The app's HTTP client: image requests use its OkHttp client; calls made by newCall go through its interceptors first. */
public final class HttpClient {
    public final OkHttpClient okHttpClient;
    /** Run in order on every call made through newCall, before the network. */
    public final List<Interceptor> interceptors;

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        this.interceptors = Collections.emptyList();
    }

    public HttpClient(HttpClientBuilder builder) {
        this.okHttpClient = new OkHttpClient.Builder().cookieJar(builder.cookieJar).build();
        this.interceptors = builder.interceptor == null
                ? Collections.emptyList() : Collections.singletonList(builder.interceptor);
    }

    public Call newCall(Request2 request) {
        return new Call(this, request);
    }

    /** Sends the request over the network and returns the response with its body still open. */
    public Response2 send(Request2 request) throws IOException {
        okhttp3.Request.Builder networkRequest = new okhttp3.Request.Builder()
                .url(request.url)
                .headers(okhttp3.Headers.of(request.headers.namesAndValues))
                .method(request.method, null);
        okhttp3.Response networkResponse = okHttpClient.newCall(networkRequest.build()).execute();
        ResponseBuilder builder = new ResponseBuilder();
        builder.request = request;
        builder.protocol = networkResponse.protocol();
        builder.code = networkResponse.code();
        builder.message = networkResponse.message();
        okhttp3.Headers headers = networkResponse.headers();
        for (int i = 0; i < headers.size(); i++) {
            builder.headers.add(headers.name(i), headers.value(i));
        }
        ResponseBody body = networkResponse.body();
        builder.body = new CacheResponseBody(networkResponse.header("Content-Type"), body.contentLength(),
                new BufferedSource(new InputStreamSource(new okio.Timeout(), body.byteStream())));
        return builder.build();
    }
}
