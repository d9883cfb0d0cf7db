package app.mlite;

/**
 * Statement of ParticipantLastMessageUpdater; its values are bound through the writer.
 */
public final class ParticipantStatement extends Statement {
    public ParticipantStatement(BindStatement bindings) {
        super(bindings);
    }
}
