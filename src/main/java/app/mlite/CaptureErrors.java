package app.mlite;

/** Hands a capture error to the operation's callback, if it has one. */
public final class CaptureErrors {
    private CaptureErrors() {
    }

    public static void dispatchError(OperationCallback callback, Exception exc) {
        AppLog.warn("CaptureErrors", "capture failed: %s", exc.getMessage());
        if (callback != null) {
            callback.onError(exc);
        }
    }
}
