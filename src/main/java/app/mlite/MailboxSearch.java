package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The search queries of one mailbox.
 */
public final class MailboxSearch extends MailboxApi {
    public MailboxSearch(Mailbox mailbox) {
        super(mailbox);
    }
}
