package app.mlite;

/**
 * Statement of OutgoingBubbleColorUpdater; its values are bound through the writer.
 */
public final class BubbleColorStatement extends Statement {
    public BubbleColorStatement(BindStatement bindings) {
        super(bindings);
    }
}
