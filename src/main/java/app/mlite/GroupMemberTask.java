package app.mlite;

/**
 * Runs the stored query "android_mlite_group_member" on the mailbox queue and completes the future
 * with its rows.
 */
public final class GroupMemberTask extends MailboxQueryTask {
    public GroupMemberTask(MailboxCoreApi api, MailboxFutureImpl future,
            int index, long id, String key, boolean enabled) {
        super(api, future, "android_mlite_group_member",
                params("index", index, "id", id, "key", key, "enabled", enabled));
    }
}
