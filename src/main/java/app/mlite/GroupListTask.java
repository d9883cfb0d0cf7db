package app.mlite;

/**
 * Runs the stored query "android_mlite_group_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class GroupListTask extends MailboxQueryTask {
    public GroupListTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_group_list", params());
    }
}
