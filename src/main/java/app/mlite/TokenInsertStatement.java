package app.mlite;

/**
 * Statement of TokenInsertStatementBuilder; its values are bound through the writer.
 */
public final class TokenInsertStatement extends Statement {
    public TokenInsertStatement(BindStatement bindings) {
        super(bindings);
    }
}
