/*
 * Holds one fetch result, which fetch() builds from a GET on the graph server that sends the
 * session's OAuth token when there is one; the whole JSON body is decoded and cut down to one
 * object field.
 */
package app.mlite;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Values fetched from the graph server (name to on/off) and the preference store they belong in.
 */
public final class FetchResult {
    public final String storeName;
    public final JSONObject values;

    public FetchResult(String storeName, JSONObject values) {
        this.storeName = storeName;
        this.values = values;
    }

    /** GETs {@code path} on the graph server and reads the JSON object under {@code field}. */
    static FetchResult fetch(String storeName, String path, String field) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(GraphEndpoint.url() + "/" + path).openConnection();
        try {
            // Ten seconds to connect and thirty to read; either timeout surfaces as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            String token = UserSession.getInstance().getAccessToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", "OAuth " + token);
            }
            // Sends the request; any status of 400 or more becomes an IOException, so a 404 reads
            // "Fetch of <store> failed: HTTP 404".
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("Fetch of " + storeName + " failed: HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
            }
            JSONObject response = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            // A missing or non-object field gives an empty object, so values is never null.
            JSONObject values = response.optJSONObject(field);
            return new FetchResult(storeName, values != null ? values : new JSONObject());
        } catch (org.json.JSONException e) {
            throw new IOException("Bad " + storeName + " response", e);
        } finally {
            connection.disconnect();
        }
    }
}
