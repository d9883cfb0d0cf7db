/*
 * Submits SyncConnectionManager$1 to the shared executor only while connected and not yet
 * scheduled. synchronized makes the check and set one step.
 */
package app.mlite;

import com.ralteria.mlite.syncjob.SyncConnectionManager$1;

/**
 * Starts the sync connection at most once while connected.
 */
public final class SyncScheduler {
    public static final SyncScheduler instance = new SyncScheduler();
    public boolean scheduled;

    public final synchronized void scheduleSync(final SyncJob syncJob) {
        if (ConnectionState.isConnected() && !scheduled) {
            scheduled = true;
            SharedExecutor.instance.execute(new SyncConnectionManager$1(this, syncJob));
        }
    }
}
