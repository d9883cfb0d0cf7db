package app.mlite;

/**
 * Runs the stored query "android_mlite_group_title" on the mailbox queue and completes the future
 * with its rows.
 */
public final class GroupTitleTask extends MailboxQueryTask {
    public GroupTitleTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_group_title", params("key", key));
    }
}
