package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** What the blocker composer acts on: the conversation and the screen's fragment host. */
public final class BlockerComposerListener {
    public final ComposerHost host;
    public final ThreadKey threadKey;

    public BlockerComposerListener(ComposerHost host, ThreadKey threadKey) {
        this.host = host;
        this.threadKey = threadKey;
    }
}
