package app.mlite;

/**
 * Statement of ReactionsUpdater; its values are bound through the writer.
 */
public final class ReactionsStatement extends Statement {
    public ReactionsStatement(BindStatement bindings) {
        super(bindings);
    }
}
