package app.mlite;

import com.facebook.msys.mca.Mailbox;

import java.util.concurrent.Executor;

/** The result of a mailbox operation whose callbacks run on a chosen executor. */
public final class MailboxFutureResult extends FutureResult {
    public MailboxFutureResult(Mailbox mailbox) {
        super(mailbox);
    }

    /** The callbacks run on the executor. */
    public MailboxFutureResult observeOn(Executor executor) {
        setExecutor(executor);
        return this;
    }
}
