// Stand-in for outside code (ACRA): plain connections with a timeout, and an optional socket factory for HTTPS.
package com.facebook.acra.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class UnsafeConnectionProvider implements HttpConnectionProvider {
    public final int timeoutMs;
    public final SSLSocketFactory socketFactory;

    public UnsafeConnectionProvider(int timeoutMs, SSLSocketFactory socketFactory) {
        this.timeoutMs = timeoutMs;
        this.socketFactory = socketFactory;
    }

    @Override
    public HttpURLConnection getConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        if (socketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
        }
        return connection;
    }
}
