package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_name" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadNameTask extends MailboxQueryTask {
    public ThreadNameTask(MailboxCoreApi api, MailboxFutureImpl future,
            String key, String name, String otherName) {
        super(api, future, "android_mlite_thread_name",
                params("key", key, "name", name, "otherName", otherName));
    }
}
