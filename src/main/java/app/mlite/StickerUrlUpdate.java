package app.mlite;

/**
 * Statement of ReportMutation; its values are bound through the writer.
 */
public final class StickerUrlUpdate extends Statement {
    public StickerUrlUpdate(BindStatement bindings) {
        super(bindings);
    }
}
