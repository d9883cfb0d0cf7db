package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_sync" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadSyncTask extends MailboxQueryTask {
    public ThreadSyncTask(MailboxCoreApi api, MailboxFutureImpl future, long id, boolean enabled) {
        super(api, future, "android_mlite_thread_sync", params("id", id, "enabled", enabled));
    }
}
