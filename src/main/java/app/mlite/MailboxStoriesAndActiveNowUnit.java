package app.mlite;

import com.facebook.msys.mca.Mailbox;

/**
 * The stories and active now inbox unit queries of one mailbox.
 */
public final class MailboxStoriesAndActiveNowUnit extends MailboxApi {
    public MailboxStoriesAndActiveNowUnit(Mailbox mailbox) {
        super(mailbox);
    }
}
