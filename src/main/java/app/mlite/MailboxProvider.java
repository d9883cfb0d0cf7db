package app.mlite;

/** The mailbox API of the signed-in user (opens the mailbox when it is not open yet). */
public final class MailboxProvider {
    private MailboxProvider() {
    }

    public static MailboxApi get() {
        return new MailboxApiImpl(MailboxApi.requireMailbox());
    }
}
