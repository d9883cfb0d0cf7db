package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_title" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadTitleTask extends MailboxQueryTask {
    public ThreadTitleTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_thread_title", params("key", key));
    }
}
