package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The MailboxThreadApi of the signed-in user's mailbox, made again when the mailbox changes.
 */
public final class MailboxThreadApiProvider {
    private static MailboxThreadApi instance;

    private MailboxThreadApiProvider() {
    }

    public static synchronized MailboxThreadApi get() {
        Mailbox mailbox = MailboxApi.requireMailbox();
        if (instance == null || instance.mailbox != mailbox) {
            instance = new MailboxThreadApi(mailbox);
        }
        return instance;
    }
}
