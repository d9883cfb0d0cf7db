package app.mlite;

/**
 * Statement of SentMessageEchoUpdater; its values are bound through the writer.
 */
public final class SentMessageEchoUpdate extends Statement {
    public SentMessageEchoUpdate(BindStatement bindings) {
        super(bindings);
    }
}
