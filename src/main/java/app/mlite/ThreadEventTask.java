package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_event" on the mailbox queue and completes the future
 * with its rows.
 */
public final class ThreadEventTask extends MailboxQueryTask {
    public ThreadEventTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_thread_event", params());
    }
}
