package app.mlite;

/** Tells whether in-app notifications are restricted across the accounts on this device. */
public final class CrossUserSessionCheck {
    private CrossUserSessionCheck() {
    }

    public static boolean isRestricted() {
        return SharedPrefsProvider.open("cross_user_cold_start").getBoolean("in_app_notif_restricted", false);
    }
}
