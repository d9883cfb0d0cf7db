package app.mlite;

/** Statement of StickerInsertQuery; its values are bound through the writer. */
public final class StickerStatement extends Statement {
    public StickerStatement(BindStatement bindings) {
        super(bindings);
    }
}
