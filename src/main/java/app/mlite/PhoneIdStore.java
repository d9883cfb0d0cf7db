package app.mlite;

/**
 * The phone id kept on this device (store "phone_id"). Also told when a round of requests to
 * sibling apps went out.
 */
public final class PhoneIdStore {
    private final ConfigStore prefs;

    public PhoneIdStore(ConfigStore prefs) {
        this.prefs = prefs;
    }

    public synchronized PhoneIdInfo getPhoneId() {
        String phoneId = prefs.getString("phone_id", null);
        if (phoneId == null) {
            return null;
        }
        return new PhoneIdInfo(phoneId, prefs.getLong("timestamp", 0L), prefs.getString("origin", null));
    }

    /** Keeps {@code info} when it is older than the stored id (the oldest id wins) or none is stored. */
    public synchronized void update(PhoneIdInfo info) {
        PhoneIdInfo current = getPhoneId();
        if (current == null || info.timestamp < current.timestamp) {
            PrefsEditor edit = prefs.edit();
            edit.putString("phone_id", info.phoneId);
            edit.putLong("timestamp", info.timestamp);
            edit.putString("origin", info.origin);
            edit.commit();
        }
    }

    /** Records the sync time that the daily tasks job reads before asking the sibling apps again. */
    public void notifyRequestsSent() {
        synchronized (ColdStartLock.class) {
            PrefsEditor edit = PreferencesFactory.get("cross_user_cold_start").edit();
            edit.putLong("device_id_last_sync_timestamp", System.currentTimeMillis());
            edit.commit();
        }
    }
}
