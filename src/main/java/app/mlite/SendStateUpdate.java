package app.mlite;

/** Statement of SendStateUpdateQuery; its values are bound through the writer. */
public final class SendStateUpdate extends Statement {
    public SendStateUpdate(BindStatement bindings) {
        super(bindings);
    }
}
