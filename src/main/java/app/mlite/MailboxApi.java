package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mca.MailboxNullable;
import com.facebook.msys.mci.CQLResultSet;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Base of the mailbox APIs: runs the engine's stored queries on the mailbox's database.
 */
public abstract class MailboxApi {
    public final Mailbox mailbox;

    protected MailboxApi(Mailbox mailbox) {
        this.mailbox = mailbox;
    }

    /** The signed-in user's mailbox; opens it and waits for it when it is not open yet. */
    public static Mailbox requireMailbox() {
        Mailbox mailbox = MailboxHolder.mailbox;
        if (mailbox != null) {
            return mailbox;
        }
        Mailbox[] opened = new Mailbox[1];
        CountDownLatch latch = new CountDownLatch(1);
        MsysMailboxes.mailboxRequest.submit(new MailboxCallback() {
            @Override
            public void onCompletion(Object result) {
                opened[0] = (Mailbox) result;
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while opening the mailbox", e);
        }
        return opened[0];
    }

    /**
     * Runs the stored query with the given named parameters and completes the future with its rows, or
     * with no value when the query fails. Runs on the mailbox's queue.
     */
    public void runStoredQuery(FutureResult future, String queryName, Map<String, Object> params) {
        CQLResultSet rows = null;
        try {
            rows = mailbox.database.runStoredQuery(queryName, params);
        } catch (RuntimeException e) {
            Logger.error("MailboxApi", "Stored query " + queryName + " failed", e);
        }
        future.setResult(new MailboxNullable(rows));
    }
}
