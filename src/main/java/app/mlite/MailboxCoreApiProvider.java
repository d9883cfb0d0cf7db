package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The MailboxCoreApi of the signed-in user's mailbox, made again when the mailbox changes.
 */
public final class MailboxCoreApiProvider {
    private static MailboxCoreApi instance;

    private MailboxCoreApiProvider() {
    }

    public static synchronized MailboxCoreApi get() {
        Mailbox mailbox = MailboxApi.requireMailbox();
        if (instance == null || instance.mailbox != mailbox) {
            instance = new MailboxCoreApi(mailbox);
        }
        return instance;
    }
}
