package app.mlite;

/**
 * Runs the stored query "android_mlite_active_now_query" on the mailbox queue and completes the
 * future with its rows.
 */
public final class ActiveNowTask extends MailboxQueryTask {
    public ActiveNowTask(MailboxCoreApi api, MailboxFutureImpl future, String userId) {
        super(api, future, "android_mlite_active_now_query", params("userId", userId));
    }
}
