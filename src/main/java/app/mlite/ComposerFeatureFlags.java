package app.mlite;

/**
 * The app's numbered feature switches, kept in the "composer_feature_flags" store as
 * "flag_<number>"; a switch that was never set has the caller's default.
 */
public final class ComposerFeatureFlags {
    private ComposerFeatureFlags() {
    }

    public static boolean isEnabled(int flag, boolean defaultValue) {
        return SharedPrefsProvider.getStore("composer_feature_flags").getBoolean("flag_" + flag, defaultValue);
    }

    public static boolean getBoolean(int flag, boolean defaultValue) {
        return isEnabled(flag, defaultValue);
    }

    public static boolean isFlagSet(int flag) {
        return isEnabled(flag, false);
    }
}
