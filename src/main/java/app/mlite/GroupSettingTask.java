package app.mlite;

/**
 * Runs the stored query "android_mlite_group_setting" on the mailbox queue and completes the
 * future with its rows.
 */
public final class GroupSettingTask extends MailboxQueryTask {
    public GroupSettingTask(MailboxCoreApi api, MailboxFutureImpl future,
            long id, String key, boolean enabled) {
        super(api, future, "android_mlite_group_setting",
                params("id", id, "key", key, "enabled", enabled));
    }
}
