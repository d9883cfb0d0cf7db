package app.mlite;

/**
 * Statement of ThreadPictureUrlUpdater; its values are bound through the writer.
 */
public final class ThreadPictureUrlUpdate extends Statement {
    public ThreadPictureUrlUpdate(BindStatement bindings) {
        super(bindings);
    }
}
