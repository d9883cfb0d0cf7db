package app.mlite;

/**
 * Statement of SentStatusUpdater; its values are bound through the writer.
 */
public final class SentStatusUpdate extends Statement {
    public SentStatusUpdate(BindStatement bindings) {
        super(bindings);
    }
}
