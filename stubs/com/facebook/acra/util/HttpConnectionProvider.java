// Stand-in for outside code (ACRA): opens the HTTP connections that reports are sent over.
package com.facebook.acra.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public interface HttpConnectionProvider {
    HttpURLConnection getConnection(URL url) throws IOException;
}
