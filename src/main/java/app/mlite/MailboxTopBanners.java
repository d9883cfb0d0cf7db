package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The top banners queries of one mailbox.
 */
public final class MailboxTopBanners extends MailboxApi {
    public MailboxTopBanners(Mailbox mailbox) {
        super(mailbox);
    }
}
