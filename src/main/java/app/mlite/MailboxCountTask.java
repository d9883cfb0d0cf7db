package app.mlite;

/**
 * Runs the stored query "android_mlite_mailbox_count" on the mailbox queue and completes the
 * future with its rows.
 */
public final class MailboxCountTask extends MailboxQueryTask {
    public MailboxCountTask(MailboxThreadApi api, MailboxFutureImpl future, int count) {
        super(api, future, "android_mlite_mailbox_count", params("count", count));
    }
}
