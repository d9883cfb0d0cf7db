package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_flag" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadFlagTask extends MailboxQueryTask {
    public ThreadFlagTask(MailboxCoreApi api, MailboxFutureImpl future,
            long id, long otherId, boolean enabled) {
        super(api, future, "android_mlite_thread_flag",
                params("id", id, "otherId", otherId, "enabled", enabled));
    }
}
