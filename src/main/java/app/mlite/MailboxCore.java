package app.mlite;

/**
 * Mailbox API for core operations. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxCore extends MailboxOperation<MailboxRequest> {
    public final MailboxRequest mailboxRequest;

    public MailboxCore(MailboxRequest mailboxRequest) {
        super(mailboxRequest);
        this.mailboxRequest = mailboxRequest;
    }
}
