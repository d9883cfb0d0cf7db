package app.mlite;

/** Statement of UpdateRegistry; its values are bound through the writer. */
public final class UpdateRecord extends Statement {
    public UpdateRecord(BindStatement bindings) {
        super(bindings);
    }
}
