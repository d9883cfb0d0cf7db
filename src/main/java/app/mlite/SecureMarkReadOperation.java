package app.mlite;

import com.ralteria.mlite.splitsync.msys.msysapis.MsysMarkMessageRead$1;

/**
 * Marks an encrypted one-to-one thread read for the user, with the given read state; the result
 * tells whether the thread was marked.
 */
public final class SecureMarkReadOperation implements Runnable {
    public final SecureMarkReadApi api;
    public final MailboxFutureResult result;
    public final Long threadId;
    public final Integer readState;
    public final Long userId;

    public SecureMarkReadOperation(SecureMarkReadApi api, MailboxFutureResult result, Long threadId,
            Integer readState, Long userId) {
        this.api = api;
        this.result = result;
        this.threadId = threadId;
        this.readState = readState;
        this.userId = userId;
    }

    @Override
    public void run() {
        result.setSuccess(MsysMarkMessageRead$1.markRead("ENCRYPTED_ONE_TO_ONE:" + threadId));
    }
}
