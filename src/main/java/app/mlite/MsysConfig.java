package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mci.Database;

/**
 * The open msys database (config, null until opened) and its mailbox.
 */
public final class MsysConfig {
    public static volatile Database config;

    private MsysConfig() {
    }

    /** The mailbox, opening it first (and waiting for it) when it is not open yet. */
    public static Mailbox getMailbox() {
        Mailbox mailbox = MailboxHolder.mailbox;
        if (mailbox == null) {
            java.util.concurrent.CountDownLatch ready = new java.util.concurrent.CountDownLatch(1);
            MsysMailboxes.submit(result -> ready.countDown());
            try {
                ready.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mailbox = MailboxHolder.mailbox;
        }
        return mailbox;
    }
}
