package app.mlite;

/** Statement of GifUpdateQuery; its values are bound through the writer. */
public final class GifUpdateStatement extends Statement {
    public GifUpdateStatement(BindStatement bindings) {
        super(bindings);
    }
}
