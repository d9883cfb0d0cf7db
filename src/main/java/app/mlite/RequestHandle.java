/*
 * Sends one graph request over HttpURLConnection when run. Non-null parameters become an encoded
 * form; a GET appends it to the URL, and other methods send it as the body, switching to
 * multipart/form-data when the request has file parts. The session's access token, when present,
 * goes in an OAuth Authorization header. The whole response body is read into memory and the
 * connection closed before the callback sees it. mCancelled is checked before sending and before
 * each callback, not during the network exchange.
 */
package app.mlite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A graph request that has been sent. Setting mCancelled before it runs drops it; otherwise its
 * callback gets the server's answer (onResponse), or onFailure when the server can't be reached
 * or answers with an HTTP error.
 */
public final class RequestHandle implements HttpCall, Runnable {
    public final GraphRequestBuilder request;
    /**
     * Volatile so a cancel from another thread is seen when run checks it.
     */
    public volatile boolean mCancelled;

    public RequestHandle(GraphRequestBuilder request) {
        this.request = request;
    }

    @Override
    public void run() {
        if (mCancelled) {
            return;
        }
        HttpCallback callback = request.mCallback;
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> entry : request.mParams.values.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are URL-encoded as UTF-8; for example {fields: "id,name", limit:
            // null} gives fields=id%2Cname.
            form.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(GraphRequestBuilder.encode(entry.getValue()), StandardCharsets.UTF_8));
        }
        String path = request.mPath == null ? "" : request.mPath;
        // Leading slashes are stripped so the join below adds exactly one: a path of "//me/feed"
        // becomes endpoint + "/me/feed".
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        boolean isGet = "get".equalsIgnoreCase(request.mHttpMethod);
        String url = GraphEndpoint.url() + "/" + path;
        if (isGet && form.length() > 0) {
            // Adds to an existing query with & instead of starting a second one.
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + form;
        }
        HttpResponse response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod(isGet ? "GET" : request.mHttpMethod.toUpperCase());
                String token = UserSession.getInstance().getAccessToken();
                if (token != null) {
                    connection.setRequestProperty("Authorization", "OAuth " + token);
                }
                // A GET never writes a body, even when the request has parts.
                if (!isGet && request.parts != null && !request.parts.isEmpty()) {
                    String boundary = "mlite" + Long.toHexString(System.nanoTime());
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = connection.getOutputStream()) {
                        writeMultipart(out, boundary);
                    }
                } else if (!isGet) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = connection.getResponseCode();
                // Status 400 and above is raised as an IOException, so it reaches onFailure
                // without the body being read.
                if (code >= 400) {
                    throw new IOException("Graph request " + request.mFriendlyName + " failed: HTTP " + code);
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(bytes);
                }
                response = new HttpResponse(code, new ByteArrayInputStream(bytes.toByteArray()));
            } finally {
                // Runs on success and on every thrown IOException, after the body has been copied.
                connection.disconnect();
            }
        } catch (IOException e) {
            // With no callback, or after a cancel, the failure is dropped.
            if (callback != null && !mCancelled) {
                callback.onFailure(this, e);
            }
            return;
        }
        if (callback == null || mCancelled) {
            return;
        }
        try {
            callback.onResponse(this, response);
        } catch (IOException e) {
            // An IOException from the callback's own onResponse is handed back to the same
            // callback as a failure.
            callback.onFailure(this, e);
        }
    }

    /** Writes the parameters as form fields, then the file parts. */
    private void writeMultipart(OutputStream out, String boundary) throws IOException {
        // Form fields come first, in the map's iteration order, skipping nulls as the URL form
        // does; their values are not URL-encoded here.
        for (Map.Entry<String, Object> entry : request.mParams.values.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                + GraphRequestBuilder.encode(entry.getValue()) + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (MultipartPart part : request.parts) {
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name + "\"; filename=\""
                + part.fileName + "\"\r\nContent-Type: " + part.body.contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            // Each file is streamed straight into the connection.
            try (InputStream in = new java.io.FileInputStream(part.body.file)) {
                in.transferTo(out);
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // The boundary followed by -- ends the body.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
}
