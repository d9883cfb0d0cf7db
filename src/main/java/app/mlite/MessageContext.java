package app.mlite;

import android.content.Context;

/** What the message views of one thread screen share (the thread, its handlers and binders). */
public final class MessageContext {
    public Context context;
    public ThreadParams threadParams;
    public ComposerInternal composerInternal;
    public MessageRenderer messageRenderer;
    /** Null when no feature adds views to message contents. */
    public MessageExtension messageExtension;
    public LinkHandler linkHandler;
    public ThreadController threadController;
    public MessageActionHandler messageActionHandler;
    public MediaHandler mediaHandler;
    /** Told of each content view made. */
    public MessageContentViewBinder viewBinder;
}
