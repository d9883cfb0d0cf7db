package app.mlite;

/**
 * Runs the stored query "android_mlite_thread_id_range" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ThreadIdRangeTask extends MailboxQueryTask {
    public ThreadIdRangeTask(MailboxCoreApi api, MailboxFutureImpl future, long fromId, long toId) {
        super(api, future, "android_mlite_thread_id_range", params("fromId", fromId, "toId", toId));
    }
}
