package app.mlite;

/**
 * Mailbox API for thread members. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxThreadMembers {
    public final MailboxRequest mailboxRequest;

    public MailboxThreadMembers(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
