package app.mlite;

/**
 * Runs the stored query "android_mlite_avatar_url" on the mailbox queue and completes the future
 * with its rows.
 */
public final class AvatarUrlTask extends MailboxQueryTask {
    public AvatarUrlTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_avatar_url", params("key", key));
    }
}
