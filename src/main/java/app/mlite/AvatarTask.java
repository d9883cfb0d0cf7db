package app.mlite;

/**
 * Runs the stored query "android_mlite_avatar" on the mailbox queue and completes the future with
 * its rows.
 */
public final class AvatarTask extends MailboxQueryTask {
    public AvatarTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_avatar", params("key", key));
    }
}
