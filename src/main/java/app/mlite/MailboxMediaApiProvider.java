package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The MailboxMediaApi of the signed-in user's mailbox, made again when the mailbox changes.
 */
public final class MailboxMediaApiProvider {
    private static MailboxMediaApi instance;

    private MailboxMediaApiProvider() {
    }

    public static synchronized MailboxMediaApi get() {
        Mailbox mailbox = MailboxApi.requireMailbox();
        if (instance == null || instance.mailbox != mailbox) {
            instance = new MailboxMediaApi(mailbox);
        }
        return instance;
    }
}
