package app.mlite;

import com.ralteria.mlite.jobscheduler.LitePersistableBundle;
import com.ralteria.mlite.syncjob.MLiteSyncJob;

/**
 * Turns a sync request into a sync job run now; the job's start (message 7 to the manager)
 * connects and drains the queue. Callers hold the manager lock, then this one.
 */
public final class SyncRequestDispatcher {
    public static final SyncRequestDispatcher INSTANCE = new SyncRequestDispatcher();

    /** extras may be null: the job then starts with no previous delay. */
    public synchronized void requestSync(LitePersistableBundle extras) {
        MLiteSyncJob.schedule(extras != null ? extras : new LitePersistableBundle(), 0L);
    }
}
