package app.mlite;

/**
 * Runs the stored query "android_mlite_group" on the mailbox queue and completes the future with
 * its rows.
 */
public final class GroupTask extends MailboxQueryTask {
    public GroupTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_group", params());
    }
}
