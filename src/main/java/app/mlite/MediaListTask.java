package app.mlite;

/**
 * Runs the stored query "android_mlite_media_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class MediaListTask extends MailboxQueryTask {
    public MediaListTask(MailboxMediaApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_media_list", params());
    }
}
