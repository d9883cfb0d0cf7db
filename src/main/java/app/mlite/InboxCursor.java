package app.mlite;

/**
 * Statement of ParticipantRowQuery; its values are bound through the writer.
 */
public final class InboxCursor extends Statement {
    public InboxCursor(BindStatement bindings) {
        super(bindings);
    }
}
