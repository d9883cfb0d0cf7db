package app.mlite;

/**
 * Statement of TranscodedUrlUpdater; its values are bound through the writer.
 */
public final class TranscodedUrlUpdate extends Statement {
    public TranscodedUrlUpdate(BindStatement bindings) {
        super(bindings);
    }
}
