package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca.MailboxNullable;
import com.facebook.msys.mci.CQLResultSet;

/**
 * Fetches more conversations of the inbox once the mailbox is handed over: up to count of them
 * (-1 for all that the mailbox holds), newest first, and completes the future with their rows; the
 * shown thread list then shows that many more rows (ThreadListLoader).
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
        future.addCallback(fetched -> {
            CQLResultSet rows = (CQLResultSet) ((MailboxNullable) fetched).value;
            if (rows != null) {
                ThreadListLoader.onMoreFetched(rows.getCount());
            }
        });
        mailbox.execute(() -> api.runStoredQuery(future, "android_mlite_inbox_threads_with_participants",
                MailboxQueryTask.params("includeArchived", 0, "cursor", null, "pageSize", count)));
    }
}
