package app.mlite;

/**
 * Statement of OfflineMessageSentUpdater; its values are bound through the writer.
 */
public final class OfflineMessageStatement extends Statement {
    public OfflineMessageStatement(BindStatement bindings) {
        super(bindings);
    }
}
