package app.mlite;

/**
 * Mailbox API for stories. Its operations run on the mailbox that the request hands over.
 */
public class SessionHandle extends MailboxSession {
    public final MailboxRequest mailboxRequest;

    public SessionHandle(MailboxRequest mailboxRequest) {
        super(mailboxRequest);
        this.mailboxRequest = mailboxRequest;
    }
}
