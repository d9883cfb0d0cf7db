package app.mlite;

/**
 * Whether GIFs from the keyboard are taken by the composer and shown in messages: the "keyboard_gif"
 * setting of the composer_feature_flags store, off by default.
 */
public final class GifFeatureGate {
    private GifFeatureGate() {
    }

    public static boolean isEnabled() {
        return SharedPrefsProvider.getStore("composer_feature_flags").getBoolean("keyboard_gif", false);
    }
}
