package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The thread, story and contact list queries of one mailbox.
 */
public final class MailboxThreadApi extends MailboxApi {
    public MailboxThreadApi(Mailbox mailbox) {
        super(mailbox);
    }
}
