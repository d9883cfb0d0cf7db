package app.mlite;

/** The composer types of one thread (inline, blocker, message requests). */
public final class ComposerTypeComponent {
    public final ComposerTypeState composerType;

    public ComposerTypeComponent(ComposerTypeState composerType) {
        this.composerType = composerType;
    }
}
