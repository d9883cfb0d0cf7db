package app.mlite;

/** The inline composer's entry point plugin, whose button states the composer reads. */
public final class ComposerBarHolder {
    public final ComposerEntryPointPlugin bindings;

    public ComposerBarHolder(ComposerEntryPointPlugin bindings) {
        this.bindings = bindings;
    }
}
