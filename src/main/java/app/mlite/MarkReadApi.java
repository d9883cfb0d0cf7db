package app.mlite;

import com.facebook.msys.mca.Mailbox;

/** Marks threads that the sync engine does not keep (carrier messaging threads) read. */
public final class MarkReadApi extends MailboxApiBase {
    public MarkReadApi(Mailbox mailbox) {
        super(mailbox);
    }
}
