package app.mlite;

/** Loads the stories of the story tray (stored query "android_mlite_stories_list") on the mailbox queue. */
public final class MailboxTask extends MailboxQueryTask {
    public MailboxTask(MailboxApi api, MailboxFutureImpl future) {
        super(api, future, "android_mlite_stories_list", params());
    }
}
