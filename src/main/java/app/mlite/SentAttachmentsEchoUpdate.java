package app.mlite;

/**
 * Statement of SentAttachmentsEchoUpdater; its values are bound through the writer.
 */
public final class SentAttachmentsEchoUpdate extends Statement {
    public SentAttachmentsEchoUpdate(BindStatement bindings) {
        super(bindings);
    }
}
