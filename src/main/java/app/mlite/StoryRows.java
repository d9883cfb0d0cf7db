package app.mlite;

/**
 * Mailbox API for story rows. Its operations run on the mailbox that the request hands over.
 */
public final class StoryRows {
    public final MailboxRequest mailboxRequest;

    public StoryRows(MailboxRequest mailboxRequest) {
        this.mailboxRequest = mailboxRequest;
    }
}
