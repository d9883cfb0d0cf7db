package app.mlite;

/**
 * Mailbox API for presence. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxPresence {
    public final MailboxRequest mailboxRequest;

    public MailboxPresence(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
