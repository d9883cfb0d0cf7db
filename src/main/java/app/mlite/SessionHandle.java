package app.mlite;

/**
 * Mailbox API for stories. Its operations run on the mailbox that the request hands over.
 */
public class SessionHandle {
    public final MailboxRequest mailboxRequest;

    public SessionHandle(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
