package app.mlite;

/**
 * Runs the stored query "android_mlite_unique_key" on the mailbox queue and completes the future
 * with its rows.
 */
public final class UniqueKeyTask extends MailboxQueryTask {
    public UniqueKeyTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_unique_key", params());
    }
}
