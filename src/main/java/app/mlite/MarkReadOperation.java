package app.mlite;

import com.ralteria.mlite.splitsync.msys.msysapis.MsysMarkMessageRead$1;

/**
 * Marks a carrier messaging thread (one-to-one or group, by its id) read; the result tells whether
 * a thread was marked.
 */
public final class MarkReadOperation implements Runnable {
    public final MarkReadApi api;
    public final MailboxFutureResult result;
    public final long threadId;

    public MarkReadOperation(MarkReadApi api, MailboxFutureResult result, long threadId) {
        this.api = api;
        this.result = result;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        result.setSuccess(MsysMarkMessageRead$1.markRead("CARRIER_MESSAGING_ONE_TO_ONE:" + threadId,
                "CARRIER_MESSAGING_GROUP:" + threadId));
    }
}
