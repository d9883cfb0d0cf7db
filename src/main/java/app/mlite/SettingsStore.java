package app.mlite;

/** The loads of a screen's settings and rows (it runs the screen's queries). */
public class SettingsStore {
    public final ComposerCallbacks callbacks;

    public SettingsStore(ComposerCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
