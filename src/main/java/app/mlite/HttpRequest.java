package app.mlite;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The HTTP side of an image request: fetches the picture's bytes from its URI. */
public final class HttpRequest extends ImageRequestSettings {
    public final HttpClient client;
    public final Uri uri;

    public HttpRequest(HttpClient client, Uri uri) {
        this.client = client;
        this.uri = uri;
    }

    /** Through the app's picture downloader, which takes the analytics tag out of the URL. */
    public byte[] execute() throws IOException {
        try (InputStream stream = new UriDownloader(client).load(uri, 0).stream) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            return bytes.toByteArray();
        }
    }
}
