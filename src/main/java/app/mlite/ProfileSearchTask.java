package app.mlite;

/**
 * Runs the stored query "android_mlite_profile_search" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ProfileSearchTask extends MailboxQueryTask {
    public ProfileSearchTask(MailboxCoreApi api, MailboxFutureImpl future, String key) {
        super(api, future, "android_mlite_profile_search", params("key", key));
    }
}
