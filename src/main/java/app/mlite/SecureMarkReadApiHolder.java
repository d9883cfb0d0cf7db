package app.mlite;

/** The SecureMarkReadApi of the signed-in user's mailbox, made again when the mailbox changes. */
public final class SecureMarkReadApiHolder {
    private static SecureMarkReadApi instance;

    private SecureMarkReadApiHolder() {
    }

    public static synchronized SecureMarkReadApi get() {
        if (instance == null || instance.mailbox != MailboxApi.requireMailbox()) {
            instance = new SecureMarkReadApi(MailboxApi.requireMailbox());
        }
        return instance;
    }
}
