package app.mlite;

/**
 * Mailbox API for thread rows. Its operations run on the mailbox that the request hands over.
 */
public final class ThreadRows {
    public final MailboxRequest mailboxRequest;

    public ThreadRows(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
