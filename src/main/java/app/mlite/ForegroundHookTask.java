/*
 * Builds a JSON object from two booleans in the config store and posts it to the settings URL. It
 * then writes back whichever values the server's JSON answer holds, together with the current
 * time. Any I/O or JSON failure is logged and leaves the store as it was, so no sync time is
 * recorded.
 */
package app.mlite;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Syncs the active status settings with the server: sends the local values and stores the values
 * the server answers with, then records the sync time. The server is a setting (system property
 * "mlite.presence.settings_url") that points at this machine. source names who asked (a lite job
 * or the foreground hook), for the log.
 */
public final class ForegroundHookTask implements Runnable {
    public static final String DEFAULT_SETTINGS_URL = "http://127.0.0.1:8091/presence/settings";
    public static final String KEY_SHOW_ON_MESSENGER = "vsc_show_active_status_on_messenger";
    public static final String KEY_SHOW_ON_FACEBOOK = "vsc_show_active_status_on_facebook";
    public static final String KEY_LAST_SYNC = "vsc_last_settings_foreground_sync_timestamp";

    public final String source;
    public final Object config;

    public ForegroundHookTask(String source, Object config) {
        this.source = source;
        this.config = config;
    }

    /**
     * The property is read on each call, so a change takes effect on the next run without a
     * restart.
     */
    public static String settingsUrl() {
        return System.getProperty("mlite.presence.settings_url", DEFAULT_SETTINGS_URL);
    }

    @Override
    public void run() {
        ConfigStore store = VscSettingsStore.configStore;
        try {
            JSONObject request = new JSONObject();
            // An unset key is sent as its default: true for Messenger, false for Facebook.
            request.put("show_on_messenger", store.getBoolean(KEY_SHOW_ON_MESSENGER, true));
            request.put("show_on_facebook", store.getBoolean(KEY_SHOW_ON_FACEBOOK, false));
            JSONObject answer = post(request);
            // A key missing from the answer falls back to the stored value, or to the same
            // default. An empty body therefore changes neither flag but still stamps the sync
            // time.
            store.edit()
                    .putBoolean(KEY_SHOW_ON_MESSENGER, answer.optBoolean("show_on_messenger", store.getBoolean(KEY_SHOW_ON_MESSENGER, true)))
                    .putBoolean(KEY_SHOW_ON_FACEBOOK, answer.optBoolean("show_on_facebook", store.getBoolean(KEY_SHOW_ON_FACEBOOK, false)))
                    .putLong(KEY_LAST_SYNC, System.currentTimeMillis())
                    .apply();
            Logger.info("VSCPresenceSettings", "presence settings synced (%s)", source);
        } catch (IOException | JSONException e) {
            Logger.warn("VSCPresenceSettings", "presence settings sync failed (" + source + ")", e);
        }
    }

    private static JSONObject post(JSONObject request) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(settingsUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Both limits are in milliseconds, so connecting and each read may take up to 15 s.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json");
            // The request body must be written and its stream closed before getResponseCode()
            // sends the request and reads the status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // For example, 204 passes and an empty answer is read, while 304 or 500 throws.
            if (code < 200 || code >= 300) {
                throw new IOException("presence settings sync failed: HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            String text = body.toString("UTF-8").trim();
            // Trimming makes a whitespace-only body count as empty, which gives an empty object
            // instead of a JSONException.
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            // The connection is disconnected whether the exchange succeeded or threw.
            connection.disconnect();
        }
    }
}
