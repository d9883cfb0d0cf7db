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
}
