package app.mlite;

/** Statement of StickerPreviewQuery; its values are bound through the writer. */
public final class StickerPreviewStatement extends Statement {
    public StickerPreviewStatement(BindStatement bindings) {
        super(bindings);
    }
}
