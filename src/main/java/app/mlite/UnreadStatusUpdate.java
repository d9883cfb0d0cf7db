package app.mlite;

/**
 * Statement of UnreadStatusUpdater; its values are bound through the writer.
 */
public final class UnreadStatusUpdate extends Statement {
    public UnreadStatusUpdate(BindStatement bindings) {
        super(bindings);
    }
}
