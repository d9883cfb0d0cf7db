package app.mlite;

/**
 * Statement of LastMessageTimestampUpdater; its values are bound through the writer.
 */
public final class LastMessageTimestampStatement extends Statement {
    public LastMessageTimestampStatement(BindStatement bindings) {
        super(bindings);
    }
}
