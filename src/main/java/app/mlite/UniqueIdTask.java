package app.mlite;

/**
 * Runs the stored query "android_mlite_unique_id" on the mailbox queue and completes the future
 * with its rows.
 */
public final class UniqueIdTask extends MailboxQueryTask {
    public UniqueIdTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_unique_id", params());
    }
}
