package app.mlite;

/**
 * Mailbox API for analytics logging. Its operations run on the mailbox that the request hands
 * over; its notifications and their user-info keys are named by resolveName.
 */
public final class MailboxAnalytics extends MailboxOperation<MailboxRequest> {
    public final MailboxRequest mailboxRequest;

    public MailboxAnalytics(MailboxRequest mailboxRequest) {
        super(mailboxRequest);
        this.mailboxRequest = mailboxRequest;
    }

    /** The name under which the mailbox posts the notification (or user-info key) of that constant. */
    public static String resolveName(String constant) {
        return constant;
    }
}
