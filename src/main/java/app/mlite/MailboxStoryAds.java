package app.mlite;

/**
 * Mailbox API for story ads. Its operations run on the mailbox that the request hands over.
 */
public final class MailboxStoryAds {
    public final MailboxRequest mailboxRequest;

    public MailboxStoryAds(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
