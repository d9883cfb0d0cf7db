package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_page" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadPageTask extends MailboxQueryTask {
    public ThreadPageTask(MailboxThreadApi api, MailboxFutureImpl future, int index, long id) {
        super(api, future, "android_mlite_thread_page", params("index", index, "id", id));
    }
}
