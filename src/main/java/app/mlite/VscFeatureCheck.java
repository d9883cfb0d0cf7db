package app.mlite;

/** Whether the active status settings are in use, so that coming to the foreground syncs them. */
public final class VscFeatureCheck {
    private VscFeatureCheck() {
    }

    public static boolean isEnabled() {
        return VscSettingsStore.isVscEnabled();
    }
}
