package app.mlite;

/**
 * Runs the stored query "android_mlite_group_refresh" on the mailbox queue and completes the
 * future with its rows.
 */
public final class GroupRefreshTask extends MailboxQueryTask {
    public GroupRefreshTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_group_refresh", params());
    }
}
