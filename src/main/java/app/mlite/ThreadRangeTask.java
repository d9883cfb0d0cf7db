package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_range" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadRangeTask extends MailboxQueryTask {
    public ThreadRangeTask(MailboxCoreApi api, MailboxFutureImpl future,
            String key, String name, String otherName) {
        super(api, future, "android_mlite_thread_range",
                params("key", key, "name", name, "otherName", otherName));
    }
}
