package app.mlite;

/** The message whose media is on its way to the viewer; cleared when the viewer opens or the download fails. */
public final class MediaViewerState {
    public volatile String pendingMessageId;

    public void reset() {
        this.pendingMessageId = null;
    }
}
