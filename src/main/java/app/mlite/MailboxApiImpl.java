package app.mlite;

import com.facebook.msys.mca.Mailbox;

/** The plain mailbox API: stored queries of the app on the signed-in user's mailbox. */
public final class MailboxApiImpl extends MailboxApi {
    public MailboxApiImpl(Mailbox mailbox) {
        super(mailbox);
    }
}
