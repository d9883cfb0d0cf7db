package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The future of a query that runs on a mailbox; its callbacks run on the mailbox's callback
 * executor unless an executor is given.
 */
public final class MailboxFutureImpl extends FutureResult {
    public MailboxFutureImpl(Mailbox mailbox) {
        super(mailbox);
    }
}
