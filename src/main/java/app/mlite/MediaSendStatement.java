package app.mlite;

/**
 * Statement of MediaSendUpdater; its values are bound through the writer.
 */
public final class MediaSendStatement extends Statement {
    public MediaSendStatement(BindStatement bindings) {
        super(bindings);
    }
}
