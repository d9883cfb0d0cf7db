package app.mlite;

import java.util.UUID;

/**
 * The app's device id: a random UUID made on first use and kept in the "cross_user_cold_start"
 * store (with the time it was made).
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static synchronized String get() {
        ConfigStore store = SharedPrefsProvider.getStore("cross_user_cold_start");
        String deviceId = store.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            PrefsEditor editor = store.edit();
            editor.putString("device_id", deviceId);
            editor.putLong("device_id_generated_timestamp", System.currentTimeMillis());
            editor.commit();
        }
        return deviceId;
    }

    public static String getDeviceId() {
        return get();
    }
}
