package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca._minus1673212213609169418.MailboxAPIDispatcher;

/**
 * Once the mailbox is ready, asks its engine to flush the analytics it logged; the future is set
 * to success when the engine has done so.
 */
public final class MsysSubscriptionB implements MailboxCallback {
    public final MailboxAnalytics owner;
    public final FutureResult registry;

    public MsysSubscriptionB(MailboxAnalytics owner, FutureResult registry) {
        this.owner = owner;
        this.registry = registry;
    }

    @Override
    public void onCompletion(Object mailboxResult) {
        Mailbox mailbox = (Mailbox) mailboxResult;
        MailboxAPIDispatcher.dispatchVO(MailboxAPIDispatcher.OP_FLUSH_ANALYTICS, mailbox, () -> registry.setSuccess(true));
    }
}
