package app.mlite;

/**
 * Statement of MuteExpireTimeUpdater; its values are bound through the writer.
 */
public final class MuteExpireStatement extends Statement {
    public MuteExpireStatement(BindStatement bindings) {
        super(bindings);
    }
}
