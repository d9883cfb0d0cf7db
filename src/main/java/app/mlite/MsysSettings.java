package app.mlite;

/**
 * Settings of the msys integration; configSource opens the preference stores that record the
 * sync state the core database was made with.
 */
public final class MsysSettings {
    public static final MsysSettings instance = new MsysSettings();

    public final ConfigSource configSource = SharedPrefsProvider::getStore;

    private MsysSettings() {
    }
}
