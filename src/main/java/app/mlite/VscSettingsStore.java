package app.mlite;

/**
 * The active status (presence) settings: whether the user shows as active in this app and in the
 * sibling app, and when they were last synced with the server. Both names are the same store.
 */
public final class VscSettingsStore {
    public static final ConfigStore configStore = SharedPrefsProvider.getStore("vsc_settings");
    public static final ConfigStore instance = configStore;

    private VscSettingsStore() {
    }

    /** Active status is on while the user shows as active in at least one of the apps. */
    public static boolean isVscEnabled() {
        return configStore.getBoolean("vsc_show_active_status_on_messenger", true)
                || configStore.getBoolean("vsc_show_active_status_on_facebook", false);
    }
}
