package app.mlite;

/** A session of mailbox operations: requests go through its callback handler, which hands over the mailbox. */
public class MailboxSession {
    public final MailboxRequest callbackHandler;

    public MailboxSession(MailboxRequest callbackHandler) {
        this.callbackHandler = callbackHandler;
    }
}
