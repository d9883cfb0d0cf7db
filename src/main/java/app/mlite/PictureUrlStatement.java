package app.mlite;

/**
 * Statement of PictureUrlUpdater; its values are bound through the writer.
 */
public final class PictureUrlStatement extends CompiledStatement {
    public PictureUrlStatement(BindStatement bindings) {
        super(bindings);
    }
}
