package app.mlite;

/**
 * Mailbox API for typing indicators. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxTyping {
    public final MailboxRequest mailboxRequest;

    public MailboxTyping(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
