package app.mlite;

/**
 * Runs the stored query "android_mlite_title" on the mailbox queue and completes the future with
 * its rows.
 */
public final class TitleTask extends MailboxQueryTask {
    public TitleTask(MailboxCoreApi api, MailboxFutureImpl future, String key, String name) {
        super(api, future, "android_mlite_title", params("key", key, "name", name));
    }
}
