package app.mlite;

/**
 * Mailbox API for message requests. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxMessageRequest {
    public final MailboxRequest mailboxRequest;

    public MailboxMessageRequest(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
