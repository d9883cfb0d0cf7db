package app.mlite;

/** Statement of LatencyQuery; its values are bound through the writer. */
public final class LatencyStatement extends Statement {
    public LatencyStatement(BindStatement bindings) {
        super(bindings);
    }
}
