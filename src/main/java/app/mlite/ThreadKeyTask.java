package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_key" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadKeyTask extends MailboxQueryTask {
    public ThreadKeyTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_thread_key", params("id", id));
    }
}
