package app.mlite;

/** Statement of StickerCategoryInsertQuery; its values are bound through the writer. */
public final class StickerCategoryStatement extends Statement {
    public StickerCategoryStatement(BindStatement bindings) {
        super(bindings);
    }
}
