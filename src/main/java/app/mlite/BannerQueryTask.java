package app.mlite;

import com.facebook.msys.mca.Mailbox;
import com.facebook.msys.mca.MailboxCallback;
import com.facebook.msys.mci.CQLResultSet;

/**
 * Once the mailbox is handed over, asks on its queue whether the thread has top banners (stored
 * query "android_mlite_thread_has_banners") and completes the future with the answer; a failed
 * query answers false.
 */
public final class BannerQueryTask implements MailboxCallback {
    public final MailboxBannerQuery query;
    public final FutureResult future;
    public final Long threadId;

    public BannerQueryTask(MailboxBannerQuery query, FutureResult future, Long threadId) {
        this.query = query;
        this.future = future;
        this.threadId = threadId;
    }

    @Override
    public void onCompletion(Object result) {
        Mailbox mailbox = (Mailbox) result;
        mailbox.execute(() -> {
            boolean hasBanners = false;
            try {
                CQLResultSet rows = mailbox.database.runStoredQuery("android_mlite_thread_has_banners",
                        MailboxQueryTask.params("threadId", threadId));
                hasBanners = rows.getCount() > 0 && rows.getBoolean(0, 0);
            } catch (RuntimeException e) {
                Logger.logErrorTagged("BannerQueryTask", "Banners of thread " + threadId + " failed to load: " + e);
            }
            future.setResult(hasBanners);
        });
    }
}
