package app.mlite;

/**
 * Statement of ThreadArchivedUpdater; its values are bound through the writer.
 */
public final class ThreadUpdateStatement extends Statement {
    public ThreadUpdateStatement(BindStatement bindings) {
        super(bindings);
    }
}
