package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The media queries of one mailbox.
 */
public final class MailboxMediaApi extends MailboxApi {
    public MailboxMediaApi(Mailbox mailbox) {
        super(mailbox);
    }
}
