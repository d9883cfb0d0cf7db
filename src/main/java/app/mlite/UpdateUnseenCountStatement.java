package app.mlite;

/**
 * Statement of UpdateUnseenCountStatementBuilder; its values are bound through the writer.
 */
public final class UpdateUnseenCountStatement extends Statement {
    public UpdateUnseenCountStatement(BindStatement bindings) {
        super(bindings);
    }
}
