package app.mlite;

/**
 * Runs the stored query "android_mlite_folder_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class FolderListTask extends MailboxQueryTask {
    public FolderListTask(MailboxCoreApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_folder_list", params());
    }
}
