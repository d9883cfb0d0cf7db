package app.mlite;

/**
 * Mailbox API for reactions. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxReactions {
    public final MailboxRequest mailboxRequest;

    public MailboxReactions(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
