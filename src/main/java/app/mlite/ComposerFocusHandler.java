package app.mlite;

/** The composer's focus plugin, as the composer state keeps it. */
public final class ComposerFocusHandler {
    public final ComposerFocusPlugin plugin;

    public ComposerFocusHandler(ComposerFocusPlugin plugin) {
        this.plugin = plugin;
    }
}
