// Stand-in for outside code (ACRA): sends a crash report as a multipart/form-data POST (string fields and streamed files).
package com.facebook.acra.util;

import app.mlite.HttpRequestConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class HttpRequest {
    public final HttpRequestConfig config;
    /** Extra request headers; may be null. */
    public Map<String, String> mHeaders;

    public HttpRequest(HttpRequestConfig config) {
        this.config = config;
    }

    /** Posts every entry of {@code fields} (streams as files) and stores the status in the response. */
    public void sendPost(URL url, Map fields, ACRAResponse response, String authToken) throws IOException {
        String boundary = "----mlite" + UUID.randomUUID();
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(config.connectTimeoutMs);
            connection.setReadTimeout(config.readTimeoutMs);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setChunkedStreamingMode(0);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            if (authToken != null) {
                connection.setRequestProperty("Authorization", "OAuth " + authToken);
            }
            if (mHeaders != null) {
                for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                for (Object o : fields.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    String name = String.valueOf(entry.getKey());
                    Object value = entry.getValue();
                    StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
                    head.append("Content-Disposition: form-data; name=\"").append(name).append('"');
                    if (value instanceof InputStream) {
                        head.append("; filename=\"").append(name).append("\"\r\n");
                        head.append("Content-Type: application/octet-stream");
                    }
                    head.append("\r\n\r\n");
                    out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                    if (value instanceof InputStream) {
                        InputStream in = (InputStream) value;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } else {
                        out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
                    }
                    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
                }
                out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            response.mStatus = connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
