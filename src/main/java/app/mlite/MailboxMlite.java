package app.mlite;

/**
 * Mailbox API for MLite-specific operations. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxMlite {
    public final MailboxRequest mailboxRequest;

    public MailboxMlite(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
