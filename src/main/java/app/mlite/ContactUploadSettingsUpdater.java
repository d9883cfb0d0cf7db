package app.mlite;

/**
 * Turns continuous contact upload on or off for the signed-in user: the user's flag that the daily
 * upload step reads, and the "people_ccu_on" switch that the people settings show (written by
 * ContactUploadSettingsWriter).
 */
public final class ContactUploadSettingsUpdater {
    public final ContactUploadSettings settings;

    public ContactUploadSettingsUpdater(ContactUploadSettings settings) {
        this.settings = settings;
    }

    public void setUploadEnabled(boolean enabled) {
        String userId = settings.userIdProvider.get();
        if (userId != null) {
            settings.prefs.edit().putBoolean(StringUtils.concat(userId, "ccu_turned_on"), enabled).apply();
        }
        new ContactUploadSettingsWriter(settings).setEnabled(enabled);
    }
}
