package app.mlite;

/** Sends rich content that a keyboard inserted into the composer into the thread. */
public final class ContentInsertionListener {
    public final ComposerSendContext sendContext;

    public ContentInsertionListener(ComposerSendContext sendContext) {
        this.sendContext = sendContext;
    }
}
