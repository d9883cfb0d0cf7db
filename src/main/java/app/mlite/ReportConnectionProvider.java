package app.mlite;

import com.facebook.acra.util.UnsafeConnectionProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens report connections (30 s timeouts) that name the app in their user agent. */
public final class ReportConnectionProvider extends UnsafeConnectionProvider {
    public final String appId;

    public ReportConnectionProvider(String appId) {
        super(30000, null);
        this.appId = appId;
    }

    /** For an app known by its numeric id. */
    public ReportConnectionProvider(long appId) {
        this(Long.toString(appId));
    }

    @Override
    public HttpURLConnection getConnection(URL url) throws IOException {
        HttpURLConnection connection = super.getConnection(url);
        connection.setRequestProperty("User-Agent", "lacrima/" + appId);
        return connection;
    }
}
