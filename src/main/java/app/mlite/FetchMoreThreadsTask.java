package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;

/**
 * Fetches more conversations of the inbox once the mailbox is handed over: up to count of them
 * (-1 for all that the mailbox holds), newest first, and completes the future with their rows.
 */
public final class FetchMoreThreadsTask implements MailboxCallback {
    public final MailboxCore mailboxCore;
    public final FutureResult future;
    public final Integer count;

    public FetchMoreThreadsTask(MailboxCore mailboxCore, FutureResult future, Integer count) {
        this.mailboxCore = mailboxCore;
        this.future = future;
        this.count = count;
    }

    @Override
    public void onCompletion(Object result) {
        Mailbox mailbox = (Mailbox) result;
        MailboxThreadApi api = new MailboxThreadApi(mailbox);
        mailbox.execute(() -> api.runStoredQuery(future, "android_mlite_inbox_threads_with_participants",
                MailboxQueryTask.params("includeArchived", 0, "cursor", null, "pageSize", count)));
    }
}
