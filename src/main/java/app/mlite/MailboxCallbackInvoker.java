package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

/** Hands an already available Mailbox straight to the callback. */
public final class MailboxCallbackInvoker implements MailboxRequest {

    public final Mailbox mailbox;

    /**
     * The mailbox must already exist when this is built.
     */
    public MailboxCallbackInvoker(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    @Override
    public final void submit(MailboxCallback callback) {
        callback.onCompletion(mailbox);
    }
}
