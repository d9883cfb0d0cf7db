package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadListTask extends MailboxQueryTask {
    public ThreadListTask(MailboxThreadApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_thread_list", params());
    }
}
