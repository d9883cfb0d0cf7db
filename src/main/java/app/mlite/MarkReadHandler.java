package app.mlite;

/** Takes the result of a read mark: a mark that did not reach a thread is logged. */
public final class MarkReadHandler {
    public void onMarkReadResult(Object result) {
        if (!Boolean.TRUE.equals(result)) {
            Logger.warn("MarkReadHandler", "read mark not stored: %s", result);
        }
    }
}
