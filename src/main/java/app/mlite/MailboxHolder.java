package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The signed-in user's mailbox, once MsysMailboxes has opened it (null before).
 */
public final class MailboxHolder {
    public static volatile Mailbox mailbox;

    private MailboxHolder() {
    }
}
