package app.mlite;

import com.facebook.msys.mca.Mailbox;

/** Base of the read-mark APIs: a mailbox API whose operations are scheduled on its mailbox. */
public abstract class MailboxApiBase extends MailboxApi {
    protected MailboxApiBase(Mailbox mailbox) {
        super(mailbox);
    }
}
