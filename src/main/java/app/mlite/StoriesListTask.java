package app.mlite;

/**
 * Runs the stored query "android_mlite_stories_list" on the mailbox queue and completes the future
 * with its rows.
 */
public final class StoriesListTask extends MailboxQueryTask {
    public StoriesListTask(MailboxThreadApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_stories_list", params());
    }
}
