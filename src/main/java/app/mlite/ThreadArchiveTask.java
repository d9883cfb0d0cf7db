package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_archive" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ThreadArchiveTask extends MailboxQueryTask {
    public ThreadArchiveTask(MailboxCoreApi api, MailboxFutureImpl future,
            long id, boolean enabled) {
        super(api, future, "android_mlite_thread_archive", params("id", id, "enabled", enabled));
    }
}
