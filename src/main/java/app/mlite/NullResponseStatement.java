package app.mlite;

/**
 * Statement of NullServerResponseUpdater; its values are bound through the writer.
 */
public final class NullResponseStatement extends Statement {
    public NullResponseStatement(BindStatement bindings) {
        super(bindings);
    }
}
