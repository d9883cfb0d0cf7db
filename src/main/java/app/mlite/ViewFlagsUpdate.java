package app.mlite;

/**
 * Statement of ViewFlagsUpdater; its values are bound through the writer.
 */
public final class ViewFlagsUpdate extends Statement {
    public ViewFlagsUpdate(BindStatement bindings) {
        super(bindings);
    }
}
