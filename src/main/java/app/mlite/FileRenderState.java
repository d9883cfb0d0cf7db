package app.mlite;

/** What the file messages of a thread screen share: the message context and the file downloads. */
public final class FileRenderState {
    public final MessageContext messageContext;
    public final FileDownloadController downloadController;

    public FileRenderState(MessageContext messageContext, FileDownloadController downloadController) {
        this.messageContext = messageContext;
        this.downloadController = downloadController;
    }
}
