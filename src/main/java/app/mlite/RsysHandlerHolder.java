package app.mlite;

/** Gives access to the handler of the rsys worker thread once that thread has started. */
public final class RsysHandlerHolder {
    public final RsysCallHandler handler;

    public RsysHandlerHolder(RsysCallHandler handler) {
        this.handler = handler;
    }
}
