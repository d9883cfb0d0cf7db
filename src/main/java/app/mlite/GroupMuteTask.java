package app.mlite;

/**
 * Runs the stored query "android_mlite_group_mute" on the mailbox queue and completes the future
 * with its rows.
 */
public final class GroupMuteTask extends MailboxQueryTask {
    public GroupMuteTask(MailboxCoreApi api, MailboxFutureImpl future,
            String key, Long id, boolean enabled) {
        super(api, future, "android_mlite_group_mute",
                params("key", key, "id", id, "enabled", enabled));
    }
}
