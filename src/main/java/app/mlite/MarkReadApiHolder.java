package app.mlite;

/** The MarkReadApi of the signed-in user's mailbox, made again when the mailbox changes. */
public final class MarkReadApiHolder {
    private static MarkReadApi instance;

    private MarkReadApiHolder() {
    }

    public static synchronized MarkReadApi get() {
        if (instance == null || instance.mailbox != MailboxApi.requireMailbox()) {
            instance = new MarkReadApi(MailboxApi.requireMailbox());
        }
        return instance;
    }
}
