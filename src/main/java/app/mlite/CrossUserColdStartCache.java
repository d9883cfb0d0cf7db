package app.mlite;

/**
 * The in-app notification restriction state cached for the next cold start (shared by all
 * accounts): load() reads it, reset() clears it.
 */
public final class CrossUserColdStartCache {
    private static final String KEY = "in_app_notif_restrict_cached";

    /** The value read by the last load(). */
    public static volatile boolean restricted;

    private CrossUserColdStartCache() {
    }

    public static void load() {
        restricted = SharedPrefsProvider.open("cross_user_cold_start").getBoolean(KEY, false);
    }

    public static void reset() {
        restricted = false;
        PrefsEditor edit = SharedPrefsProvider.open("cross_user_cold_start").edit();
        edit.remove(KEY);
        edit.apply();
    }
}
