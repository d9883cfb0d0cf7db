package app.mlite;

/** How the new-message people picker selects people: one at a time, or several. */
public final class ComposerSelectionConfig {
    public boolean multiSelectEnabled;
}
