package app.mlite;

/** Records in the cold start store the last day the app ran, for family device analytics. */
public final class FamilyDeviceAnalytics {
    private FamilyDeviceAnalytics() {
    }

    public static void recordAppForegrounded() {
        PrefsEditor edit = SharedPrefsProvider.open("cross_user_cold_start").edit();
        edit.putLong("family_device_last_foregrounded", System.currentTimeMillis());
        edit.apply();
    }
}
