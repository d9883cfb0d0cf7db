package app.mlite;

/** Supplies the store of the start-up collector's values (a SettingsLoader). */
public final class SettingsProvider extends LazyValue {
    public final LacrimaConfig config;

    public SettingsProvider(LacrimaConfig config) {
        this.config = config;
    }
}
