package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_summary" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ThreadSummaryTask extends MailboxQueryTask {
    public ThreadSummaryTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_thread_summary", params("id", id));
    }
}
