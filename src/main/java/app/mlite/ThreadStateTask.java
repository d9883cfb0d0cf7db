package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_state" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadStateTask extends MailboxQueryTask {
    public ThreadStateTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_thread_state", params("id", id));
    }
}
