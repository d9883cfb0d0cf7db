package app.mlite;

/**
 * Runs the stored query "story_audience_contact_list" on the mailbox queue and completes the
 * future with its rows.
 */
public final class StoryAudienceContactListTask extends MailboxQueryTask {
    public StoryAudienceContactListTask(MailboxThreadApi api, MailboxFutureImpl future) {
        super(api, future, "story_audience_contact_list", params());
    }
}
