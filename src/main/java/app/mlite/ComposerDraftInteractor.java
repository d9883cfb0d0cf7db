package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** The thread, composer state and entry point that the composer input's actions go to. */
public final class ComposerDraftInteractor {
    public final ThreadKey threadKey;
    public final InlineComposerState state;
    public final int entryPoint;

    public ComposerDraftInteractor(ThreadKey threadKey, InlineComposerState state, int entryPoint) {
        this.threadKey = threadKey;
        this.state = state;
        this.entryPoint = entryPoint;
    }
}
