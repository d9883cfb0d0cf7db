package app.mlite;

import com.ralteria.mlite.common.threadkey.ThreadKey;

/** Where content inserted into the composer is sent: the thread, the composer's state, the source. */
public final class ComposerSendContext {
    public final ThreadKey threadKey;
    public final InlineComposerState callbacks;
    public final int sourceId;

    public ComposerSendContext(ThreadKey threadKey, InlineComposerState callbacks, int sourceId) {
        this.threadKey = threadKey;
        this.callbacks = callbacks;
        this.sourceId = sourceId;
    }
}
