/*
 * Reads the phone numbers of the device's contacts and POSTs them as a JSON array to the graph
 * server on the background executor. The upload time is stored in the contact upload settings only
 * when that POST succeeds. scheduleUpload compares the stored time with an interval to decide
 * whether to start. startUpload runs one upload at a time through isRunning. A separate migration
 * task posts the user's on/off state with retries, and both tasks share post, which turns HTTP
 * errors into IOExceptions.
 */
package app.mlite;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Continuous contact upload: sends the phone numbers of the device's contacts to the graph server
 * (off the calling thread) and records the time of the upload.
 */
public final class CcuUploader {
    private final Context context;
    private final ContactUploadSettings settings;
    public volatile boolean isRunning;

    public CcuUploader(Context context, ContactUploadSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    /** Starts an upload when the last one is at least {@code intervalMs} old. */
    public void scheduleUpload(long intervalMs) {
        // A failed upload leaves the stored time as it was, so the next call tries again; with an
        // interval of 3600000 and a last upload 4000000 ms ago, 4000000 >= 3600000 starts one.
        if (System.currentTimeMillis() - settings.getLastPingTimestamp() >= intervalMs) {
            startUpload("scheduled", false);
        }
    }

    /**
     * Sends the user's current on/off state ({@code ccuState}) to the server once, retrying up to
     * {@code maxAttempts} times, and records the migration as done for the user on success.
     */
    public void scheduleRemoteSettingMigration(String source, String ccuState, long intervalMs, int maxAttempts) {
        String userId = settings.userIdProvider.get();
        // Without a user id there is no key to record the migration under, so nothing is sent.
        if (userId == null) {
            return;
        }
        BackgroundExecutor.executor.execute(() -> {
            // Attempts follow each other with no pause, and only an IOException leads to another
            // try; a maxAttempts of zero or less sends nothing.
            for (int attempt = 0; attempt < maxAttempts; attempt++) {
                try {
                    post("me/contact_upload_settings", "source=" + source + "&ccu_state=" + ccuState);
                    settings.prefs.edit().putBoolean(StringUtils.concat(userId, "user_remote_setting_migration_completed"), true).apply();
                    return;
                } catch (java.io.IOException e) {
                    Logger.logWarningWithCause("CcuUploader", e, "remote setting migration failed");
                }
            }
        });
    }

    public synchronized void startUpload(String source, boolean force) {
        // The flag is checked and set under the object's lock so two callers can't both start; the
        // background task clears it in its finally, even when reading or posting fails.
        if (isRunning) {
            return;
        }
        isRunning = true;
        BackgroundExecutor.executor.execute(() -> {
            try {
                List<String> numbers = new ArrayList<>();
                try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                    // A null cursor skips the loop, and an empty list is still posted as an empty
                    // JSON array.
                    while (cursor != null && cursor.moveToNext()) {
                        numbers.add(cursor.getString(0));
                    }
                }
                post("me/contacts", "source=" + java.net.URLEncoder.encode(source, "UTF-8")
                        + "&numbers=" + java.net.URLEncoder.encode(new org.json.JSONArray(numbers).toString(), "UTF-8"));
                settings.setLastPingTimestamp(System.currentTimeMillis());
            } catch (Exception e) {
                Logger.logWarningWithCause("CcuUploader", e, "contact upload failed");
            } finally {
                isRunning = false;
            }
        });
    }

    /** POSTs the form to {@code path} on the graph server. */
    private static void post(String path, String form) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(GraphEndpoint.url() + "/" + path).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            String token = UserSession.getInstance().getAccessToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", "OAuth " + token);
            }
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Any status of 400 or more becomes an IOException: the upload logs it, and the
            // migration tries again.
            if (code >= 400) {
                throw new java.io.IOException("POST " + path + " failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
