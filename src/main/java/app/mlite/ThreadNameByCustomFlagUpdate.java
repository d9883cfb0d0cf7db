package app.mlite;

/**
 * Statement of ThreadNameByCustomFlagUpdater; its values are bound through the writer.
 */
public final class ThreadNameByCustomFlagUpdate extends Statement {
    public ThreadNameByCustomFlagUpdate(BindStatement bindings) {
        super(bindings);
    }
}
