package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_by_id" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadByIdTask extends MailboxQueryTask {
    public ThreadByIdTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_thread_by_id", params("id", id));
    }
}
