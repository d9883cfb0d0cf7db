package app.mlite;

/**
 * Statement of PreviewUrlUpdater; its values are bound through the writer.
 */
public final class PreviewUrlStatement extends Statement {
    public PreviewUrlStatement(BindStatement bindings) {
        super(bindings);
    }
}
