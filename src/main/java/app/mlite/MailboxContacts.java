package app.mlite;

/**
 * Mailbox API for contacts. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxContacts {
    public final MailboxRequest mailboxRequest;

    public MailboxContacts(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
