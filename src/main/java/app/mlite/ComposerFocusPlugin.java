package app.mlite;

/**
 * The plugin of mlite.threadview.composerfocus.ComposerFocusInterfaceSpec as ExperienceRegistry
 * builds it: the implementation id and the arguments that the registry passes.
 */
public final class ComposerFocusPlugin {
    public final String id;
    public final ComposerFocusHost composerFocusHost;
    /** The focus implementations' state over the composer text field. */
    public final ComposerFocusState spec;

    public ComposerFocusPlugin(String id, ComposerFocusHost composerFocusHost) {
        this.id = id;
        this.composerFocusHost = composerFocusHost;
        this.spec = new ComposerFocusState(composerFocusHost);
    }
}
