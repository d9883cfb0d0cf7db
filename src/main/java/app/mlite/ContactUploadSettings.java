package app.mlite;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.function.Supplier;

/**
 * Continuous contact upload settings: per-user flags kept under "userId + name" keys
 * (ccu_turned_on, user_remote_setting_migration_completed) and the time of the last upload ping.
 */
public final class ContactUploadSettings {
    public final Supplier<String> userIdProvider;
    public final SharedPreferences prefs;
    /** What ContactUploadSettingsWriter.setEnabled works with. */
    public final CcuSettingsState settings = new CcuSettingsState();

    public ContactUploadSettings(Supplier<String> userIdProvider, SharedPreferences prefs) {
        this.userIdProvider = userIdProvider;
        this.prefs = prefs;
    }

    /** The settings plugin as ExperienceRegistry builds it: the signed-in user's settings. */
    public ContactUploadSettings(String id, Context context) {
        this(UserSession::getUserId, context.getSharedPreferences("contact_upload", Context.MODE_PRIVATE));
    }

    /** Milliseconds since the epoch; 0 when no upload ran yet. */
    public long getLastPingTimestamp() {
        return prefs.getLong("ccu_last_ping_timestamp", 0L);
    }

    public void setLastPingTimestamp(long timestamp) {
        prefs.edit().putLong("ccu_last_ping_timestamp", timestamp).apply();
    }
}
