package app.mlite;

import com.facebook.msys.mca.MailboxCallback;

/** Hands the result of a read mark operation to the session's handler. */
public final class MarkReadResultCallback implements MailboxCallback {
    public final MarkReadHandler handler;

    public MarkReadResultCallback(MarkReadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCompletion(Object result) {
        handler.onMarkReadResult(result);
    }
}
