package app.mlite;

/**
 * Statement of ThreadNameUpdater; its values are bound through the writer.
 */
public final class ThreadNameUpdate extends Statement {
    public ThreadNameUpdate(BindStatement bindings) {
        super(bindings);
    }
}
