package app.mlite;

/**
 * Stores a mute picked in the mute dialog: notifications off until now plus the picked time. A
 * negative time mutes until turned back on.
 */
public final class MuteSettingsListener implements MuteDurationListener {
    public final SharedPrefsHolder prefsHolder;
    public final NotificationPrefs notificationPrefs;

    public MuteSettingsListener(SharedPrefsHolder prefsHolder, NotificationPrefs notificationPrefs) {
        this.prefsHolder = prefsHolder;
        this.notificationPrefs = notificationPrefs;
    }

    @Override
    public void onMuteChosen(long durationMs) {
        long until = durationMs < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + durationMs;
        prefsHolder.prefs.edit().putBoolean("notifications_on", false).putLong("notifications_mute_until", until).apply();
        notificationPrefs.onMuteChanged();
    }

    /** Nothing picked: the master switch goes back on. */
    @Override
    public void onCancelled() {
        notificationPrefs.onMuteChanged();
    }
}
