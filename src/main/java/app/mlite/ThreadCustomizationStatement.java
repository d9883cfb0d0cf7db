package app.mlite;

/**
 * Statement of ThreadCustomizationUpdater; its values are bound through the writer.
 */
public final class ThreadCustomizationStatement extends Statement {
    public ThreadCustomizationStatement(BindStatement bindings) {
        super(bindings);
    }
}
