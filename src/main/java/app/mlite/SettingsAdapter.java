package app.mlite;

/**
 * A settings screen's rows, the builder that fills them, its switches and the callbacks of taps.
 */
public final class SettingsAdapter {
    public final SettingsCallbacks callbacks = new SettingsCallbacks();
    public final SettingsItemList items = new SettingsItemList(callbacks);
    public final SettingsListBuilder listBuilder = new SettingsListBuilder(items);
    public final SettingsToggles toggles = new SettingsToggles(items);
}
