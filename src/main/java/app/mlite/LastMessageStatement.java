package app.mlite;

/**
 * Statement of LastMessageUpdater; its values are bound through the writer.
 */
public final class LastMessageStatement extends Statement {
    public LastMessageStatement(BindStatement bindings) {
        super(bindings);
    }
}
