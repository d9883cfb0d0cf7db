package app.mlite;

/** Statement of OtidReplaceQuery; its values are bound through the writer. */
public final class OtidReplaceStatement extends Statement {
    public OtidReplaceStatement(BindStatement bindings) {
        super(bindings);
    }
}
