package app.mlite;

/** Holds the shared error reporting settings for the collectors that read them. */
public final class SettingsCache {
    public final SharedSettings settings;

    public SettingsCache(SharedSettings settings) {
        this.settings = settings;
    }
}
