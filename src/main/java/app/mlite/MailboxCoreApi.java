package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The core (threads, contacts, groups and ids) queries of one mailbox.
 */
public final class MailboxCoreApi extends MailboxApi {
    public MailboxCoreApi(Mailbox mailbox) {
        super(mailbox);
    }
}
