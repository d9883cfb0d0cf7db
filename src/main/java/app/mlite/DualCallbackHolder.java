package app.mlite;

/**
 * Holds a flags object and an options object.
 */
public final class DualCallbackHolder extends ButtonHolderBase {
    public final ConfigFlags primary;
    public final ConfigOptions secondary;

    public DualCallbackHolder(ConfigFlags primary, ConfigOptions secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
