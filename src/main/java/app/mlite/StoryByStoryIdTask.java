package app.mlite;

/**
 * Runs the stored query "story_by_story_id" on the mailbox queue and completes the future with its
 * rows.
 */
public final class StoryByStoryIdTask extends MailboxQueryTask {
    public StoryByStoryIdTask(MailboxThreadApi api, MailboxFutureImpl future, long storyId) {
        super(api, future, "story_by_story_id", params("storyId", storyId));
    }
}
