package app.mlite;

import com.ralteria.mlite.composer.view.ComposerFragment;

/** Holds the new-message people picker that the composer launches conversations from. */
public final class ComposerHolder {
    public final ComposerFragment composerFragment;

    public ComposerHolder(ComposerFragment composerFragment) {
        this.composerFragment = composerFragment;
    }
}
