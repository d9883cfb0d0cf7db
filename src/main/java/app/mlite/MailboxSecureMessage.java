package app.mlite;

/**
 * Mailbox API for secure (end-to-end) messages. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxSecureMessage {
    public final MailboxRequest mailboxRequest;

    public MailboxSecureMessage(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
