package app.mlite;

/** Holds the registry of the composer's types. */
public final class ComposerTypeHolder {
    public final ComposerTypeComponent component;

    public ComposerTypeHolder(ComposerTypeComponent component) {
        this.component = component;
    }
}
