package app.mlite;

/**
 * Statement of PresenceUpdater; its values are bound through the writer.
 */
public final class PresenceStatement extends Statement {
    public PresenceStatement(BindStatement bindings) {
        super(bindings);
    }
}
