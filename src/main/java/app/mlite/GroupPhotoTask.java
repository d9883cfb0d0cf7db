package app.mlite;

/**
 * Runs the stored query "android_mlite_group_photo" on the mailbox queue and completes the future
 * with its rows.
 */
public final class GroupPhotoTask extends MailboxQueryTask {
    public GroupPhotoTask(MailboxCoreApi api, MailboxFutureImpl future,
            String key, Long id, boolean enabled) {
        super(api, future, "android_mlite_group_photo",
                params("key", key, "id", id, "enabled", enabled));
    }
}
