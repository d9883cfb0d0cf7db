package app.mlite;

/** The thread screen part that holds the composer's types, as the loader callbacks reach them. */
public final class ComposerTypeHost {
    public final ComposerTypeHolder composerHolder;

    public ComposerTypeHost(ComposerTypeHolder composerHolder) {
        this.composerHolder = composerHolder;
    }
}
