package app.mlite;

/**
 * Runs the stored query "android_mlite_long_id" on the mailbox queue and completes the future with
 * its rows.
 */
public final class LongIdTask extends MailboxQueryTask {
    public LongIdTask(MailboxCoreApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_long_id", params("id", id));
    }
}
