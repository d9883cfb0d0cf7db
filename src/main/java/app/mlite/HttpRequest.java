package app.mlite;

import android.net.Uri;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The HTTP side of an image request: fetches the picture's bytes from its URI. */
public final class HttpRequest extends ImageRequestSettings {
    public final HttpClient client;
    public final Uri uri;

    public HttpRequest(HttpClient client, Uri uri) {
        this.client = client;
        this.uri = uri;
    }

    public byte[] execute() throws IOException {
        Request request = new Request.Builder().url(uri.toString()).build();
        try (Response response = client.okHttpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Image request failed with HTTP " + response.code());
            }
            return body.bytes();
        }
    }
}
