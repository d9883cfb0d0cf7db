package app.mlite;

import com.facebook.msys.mca.Mailbox;

/** Marks encrypted one-to-one threads read. */
public final class SecureMarkReadApi extends MailboxApiBase {
    public SecureMarkReadApi(Mailbox mailbox) {
        super(mailbox);
    }
}
