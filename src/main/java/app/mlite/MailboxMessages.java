package app.mlite;

/**
 * Mailbox API for messages. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxMessages {
    public final MailboxRequest mailboxRequest;

    public MailboxMessages(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
