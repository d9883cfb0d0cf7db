package app.mlite;

/**
 * Runs the stored query "android_mlite_folder" on the mailbox queue and completes the future with
 * its rows.
 */
public final class FolderTask extends MailboxQueryTask {
    public FolderTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_folder", params());
    }
}
