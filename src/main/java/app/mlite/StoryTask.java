package app.mlite;

/**
 * Runs the stored query "android_mlite_story" on the mailbox queue and completes the future with
 * its rows.
 */
public final class StoryTask extends MailboxQueryTask {
    public StoryTask(MailboxThreadApi api, MailboxFutureImpl future, long id) {
        super(api, future, "android_mlite_story", params("id", id));
    }
}
