package app.mlite;

/** Error reporting overrides set while the app runs: the host that reports are sent to instead. */
public final class SettingsHolder {
    /** Replaces the authority (host and port) of the report endpoint when set. */
    public static volatile String authority;

    private SettingsHolder() {
    }
}
